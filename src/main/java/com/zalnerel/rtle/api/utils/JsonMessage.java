/*
 * Declares an empty public class that holds no fields and no methods.
 */
package com.zalnerel.rtle.api.utils;

public class JsonMessage {
	
}
