package io.realm;

/**
 * Stand-in for Realm's RealmModel: the mark of a class whose objects the in-memory store keeps.
 */
public interface RealmModel {
}
