/*
 * Declares an abstract class with no members, so it offers nothing to call.
 */
package com.home.basecommom.utils;

public abstract class CryptoUtils {
}
