/*
 * Declares an empty final class that adds no fields or methods of its own.
 */
package androidx.camera.camera2.internal.compat.params;

public final class dkdwsyb_2 {}
