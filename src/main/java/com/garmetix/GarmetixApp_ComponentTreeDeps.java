/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.garmetix;

public final class GarmetixApp_ComponentTreeDeps {
}
