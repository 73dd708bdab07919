/* Stand-in for Realm's RealmModel: a class whose objects a Realm stores. */
package io.realm;

public interface RealmModel {
}
