/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caltenex.band.my.g;

class UnusedHolder {
}
