/*
 * Enumerates five debug modes, with DEBUG_PARAM_UNKNOWN at ordinal 0.
 */
package app.consent;

public enum DebugOption {
  DEBUG_PARAM_UNKNOWN,
  ALWAYS_SHOW,
  GEO_OVERRIDE_EEA,
  GEO_OVERRIDE_NON_EEA,
  PREVIEWING_DEBUG_MESSAGES;
}
