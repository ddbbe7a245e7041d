package purchase
