/*
 * Declares an empty class; it has no members and sends no request.
 */
package com.evviria.evviria.request;

public class PlaceholderRequest {
}
