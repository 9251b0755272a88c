/*
 * Empty abstract base type with no members, so it requires nothing of its subclasses.
 */
package com.welrator.camouflageskins.models.norvatra_models;

public abstract class NorvaTraPart
{
}
