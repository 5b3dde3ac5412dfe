package com.valvolin.fam.register.result;

/**
 * Holds the maintenance answer.
 */
public class AuthMaintenanceResult {
}
