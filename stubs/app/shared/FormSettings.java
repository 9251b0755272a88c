// Stand-in for the consent SDK's form settings object handed to a form's bridge.
package app.shared;

public final class FormSettings {
}
