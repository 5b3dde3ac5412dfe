package com.valvolin.fam.register.result;

/**
 * Holds a designer's products ("data").
 */
public class DesignerProductResult {
}
