/*
 * Declares a package-private class with no members, fields or behaviour.
 */
package com.caltenex.band.my.view.activity;

class EmptyHolder {
}
