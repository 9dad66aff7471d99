/*
 * Holds one mutable static flag, true by default, readable from anywhere.
 */
package com.valrilio.goa.Utils;

/** App-wide settings; with isHandleException on, screens install DefaultExceptionHandler. */
public class RaynaController {
    public static boolean isHandleException = true;
}
