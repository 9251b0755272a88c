/*
 * Chooses where a pack load reads from: cache, server, or both.
 */
package com.welrator.camouflageskins.view_models;

public enum UpdateType {
    Local,
    Server,
    All
}
