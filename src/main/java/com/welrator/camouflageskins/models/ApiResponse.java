/*
 * Immutable pair of a boxed status code and a message; SUCCESS (0) and ERROR (1) name the two
 * status values.
 */
package com.welrator.camouflageskins.models;

public final class ApiResponse
{
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public final Integer status;
    public final String message;

    public ApiResponse(Integer status, String message)
    {
        this.status = status;
        this.message = message;
    }
}
