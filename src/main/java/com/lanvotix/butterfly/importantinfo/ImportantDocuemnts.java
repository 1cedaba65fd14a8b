/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanvotix.butterfly.importantinfo;

public class ImportantDocuemnts {
}
