/*
 * Declares an empty class with no fields or methods, so nothing is sent.
 */
package com.evviria.evviria.request;

public class ReservedRequest {
}
