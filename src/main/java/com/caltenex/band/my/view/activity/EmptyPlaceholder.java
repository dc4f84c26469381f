/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caltenex.band.my.view.activity;

class EmptyPlaceholder {
}
