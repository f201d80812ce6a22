/*
 * Reads and writes quiz progress in the default Realm, which is opened once in the constructor and
 * held until close. getInstance lazily creates one shared manager. Lookups filter TopicProgress by
 * topic id and challenge type, and AnsweredQuestion by server id, and return null when nothing
 * matches. Writes run inside executeTransaction and use copyToRealmOrUpdate, which inserts a row
 * or overwrites the one with the same primary key.
 */
package melletix.com.ipltrivia.db;

import melletix.com.ipltrivia.model.Question;
import melletix.com.ipltrivia.model.Topic;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RealmManager {
    private static RealmManager instance;
    private final Realm realm;

    public RealmManager() {
        // Obtain a Realm instance
        this.realm = Realm.getDefaultInstance();
    }

    public static RealmManager getInstance() {
        if (instance == null) {
            instance = new RealmManager();
        }
        return instance;
    }

    /**
     * Sets playedCount to 0 on the matching row, or does nothing if there is none. The found
     * object is managed, so the change has to happen inside the transaction.
     */
    public void resetProgress(Topic topic, Boolean quizType) {
        final TopicProgress topicProgress = findTopicProgress(topic.getId(), quizType);
        if (topicProgress != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    topicProgress.setPlayedCount(0L);
                    realm.copyToRealmOrUpdate(topicProgress);
                }
            });
        }
    }

    public TopicProgress findTopicProgress(Long topicId, Boolean quizType) {
        RealmQuery<TopicProgress> query = realm.where(TopicProgress.class);
        query.equalTo("topicId", topicId);
        query.equalTo("challengeType", quizType);
        return query.findFirst();
    }

    public AnsweredQuestion findAnsweredQuestion(Integer id) {
        RealmQuery<AnsweredQuestion> query = realm.where(AnsweredQuestion.class);
        query.equalTo("serverId", id);
        return query.findFirst();
    }

    /**
     * Copies the Question's id, timestamp, answered flag and language into an unmanaged record.
     * Saving the same question twice leaves one row holding the newer values.
     */
    public void saveAnsweredQuestion(Question question) {
        final AnsweredQuestion answeredQuestion = new AnsweredQuestion();
        answeredQuestion.setId(question.getId());
        answeredQuestion.setAnsweredAt(question.getAnsweredAt());
        answeredQuestion.setAnswered(question.getAnswered());
        answeredQuestion.setLanguageId(question.getLanguageId());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(answeredQuestion);
            }
        });
    }

    /**
     * An existing row has its count raised by one, e.g. 2 becomes 3. Otherwise a row is created
     * with count 1, lastPlayedCount from the topic's total questions, and an id one above the
     * current maximum, e.g. rows 1 to 3 give 4.
     */
    public void recordPlay(Topic topic, Boolean challengeType) {
        TopicProgress progress = findTopicProgress(topic.getId(), challengeType);
        Long playedCount = 1L;
        if (progress == null) {
            // New entries take the id after the current maximum
            int id = 1;
            // max returns null on an empty table, which leaves the id at 1.
            Number max = realm.where(TopicProgress.class).max("serverId");
            if (max != null) {
                id = max.intValue() + 1;
            }
            progress = new TopicProgress();
            progress.setId(id);
            progress.setTopicId(topic.getId());
            progress.setLastPlayedCount(topic.getTotalQsn());
            progress.setChallengeType(challengeType);
        } else {
            playedCount = progress.getPlayedCount() + 1L;
        }
        final TopicProgress finalProgress = progress;
        final Long count = playedCount;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                finalProgress.setPlayedCount(count);
                realm.copyToRealmOrUpdate(finalProgress);
            }
        });
    }

    public void close() {
        realm.close();
    }
}
