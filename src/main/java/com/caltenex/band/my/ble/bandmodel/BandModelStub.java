/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.caltenex.band.my.ble.bandmodel;

class BandModelStub {
}
