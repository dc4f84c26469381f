/*
 * Declares an empty package-private class with no members.
 */
package com.caltenex.band.my.api;

class ApiPlaceholder {
}
