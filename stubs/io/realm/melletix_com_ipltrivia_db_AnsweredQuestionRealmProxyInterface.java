package io.realm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * melletix.com.ipltrivia.db.AnsweredQuestion: one realmGet$ / realmSet$ pair per stored field.
 */
public interface melletix_com_ipltrivia_db_AnsweredQuestionRealmProxyInterface {
    Integer realmGet$serverId();

    void realmSet$serverId(Integer value);

    Integer realmGet$languageId();

    void realmSet$languageId(Integer value);

    Boolean realmGet$answered();

    void realmSet$answered(Boolean value);

    String realmGet$answeredAt();

    void realmSet$answeredAt(String value);
}
