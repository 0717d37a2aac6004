/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.norretix.truckskins;

public class DataBindingInfo {}
