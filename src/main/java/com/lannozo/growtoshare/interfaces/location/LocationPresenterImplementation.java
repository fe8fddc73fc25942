/*
 * Declares an empty location presenter class with no fields or methods.
 */
package com.lannozo.growtoshare.interfaces.location;

public class LocationPresenterImplementation {
}
