package io.realm;

/**
 * Stand-in for Realm's RealmObject: the base of the app's stored models. The in-memory store
 * needs nothing from it but the RealmModel mark.
 */
public abstract class RealmObject implements RealmModel {
}
