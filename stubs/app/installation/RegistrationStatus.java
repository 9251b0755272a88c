// Stands in for the registration states of the installations service (not rebuilt).
package app.installation;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
