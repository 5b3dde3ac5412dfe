/*
 * Stand-in for the Facebook SDK's GraphResponse, which cannot be had here. It carries nothing.
 */
package com.facebook;

public class GraphResponse {
}
