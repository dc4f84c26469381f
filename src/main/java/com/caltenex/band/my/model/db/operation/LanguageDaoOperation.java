/*
 * Reads and writes band display languages through the LanguageDao, fetched on each call: a plain
 * insert-or-replace, an exact lookup by code and a full list sorted by Cmd.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.model.db.greendao.LanguageDao;

import java.util.List;

/**
 * Band display languages, keyed by the band's language command.
 */
public class LanguageDaoOperation {

    private LanguageDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getLanguageDao();
    }

    /**
     * Inserts the language, or replaces the stored one of the same command.
     */
    public void insert(Language language) {
        // Nothing is looked up first, so a stored row is replaced only when the language's primary
        // key matches it.
        dao().insertOrReplace(language);
    }

    /**
     * The language of a code such as "en", or null.
     */
    public Language getLanguageOfCode(String code) {
        // The comparison is exact, so a code in different letter case matches nothing and null is
        // returned.
        List<Language> languages = dao().queryBuilder()
                .where(LanguageDao.Properties.Code.eq(code))
                .limit(1)
                .list();
        return languages.isEmpty() ? null : languages.get(0);
    }

    /**
     * Every band display language, in the order of their commands.
     */
    public List<Language> getAllLanguages() {
        return dao().queryBuilder().orderAsc(LanguageDao.Properties.Cmd).list();
    }
}
