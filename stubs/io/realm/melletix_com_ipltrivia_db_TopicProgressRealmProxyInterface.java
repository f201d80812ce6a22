package io.realm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * melletix.com.ipltrivia.db.TopicProgress: one realmGet$ / realmSet$ pair per stored field.
 */
public interface melletix_com_ipltrivia_db_TopicProgressRealmProxyInterface {
    Integer realmGet$serverId();

    void realmSet$serverId(Integer value);

    Long realmGet$topicId();

    void realmSet$topicId(Long value);

    Long realmGet$playedCount();

    void realmSet$playedCount(Long value);

    Long realmGet$lastPlayedCount();

    void realmSet$lastPlayedCount(Long value);

    Boolean realmGet$challengeType();

    void realmSet$challengeType(Boolean value);
}
