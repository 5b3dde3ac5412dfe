/*
 * Declares an interface with no methods, so a proxy created from it offers nothing to call.
 */
package com.valvolin.fam.register.service;

public interface RegisterUploadService {
}
