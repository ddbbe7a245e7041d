/*
 * Upgrades a Room SQLite database one schema version at a time, from version 30 up to version 74,
 * by running raw SQL on the database handle each step receives. Each entry raises the version by
 * exactly one. An install at version N therefore runs every step from N to 74 in order, and each
 * step assumes the tables left by the steps before it. Most steps reshape a table by dropping and
 * recreating it, which discards that table's rows. Only two steps carry data across, using a
 * backup table that is renamed into place, and one step does so with a cursor loop. The remaining
 * steps add columns with defaults, create new tables or empty existing ones with DELETE.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.vellenor.data.local.entity.Episode
import app.gson.GsonHolder

/**
 * Holds no state of its own; the only member is the migrations array, built once when the object
 * is first accessed.
 */
object DatabaseMigrations {
    @JvmField
    val MIGRATIONS = arrayOf(
        object : Migration(30, 31) {
            // Rebuilds title by copy and rename, so its rows survive. The new table has exactly
            // sixteen columns, and any column of the old title not named in the copy below is not
            // carried over.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Uses a plain CREATE TABLE, so this throws if a backup_title table already
                // exists. Because id is the primary key, two source rows sharing an id would make
                // the following INSERT fail.
                db.execSQL(
                    """
                            CREATE TABLE backup_title (
                                id INTEGER PRIMARY KEY NOT NULL, 
                                type TEXT NOT NULL, 
                                name TEXT NOT NULL, 
                                nickname TEXT NOT NULL, 
                                description TEXT NOT NULL, 
                                shortDescription TEXT NOT NULL, 
                                notice TEXT NOT NULL, 
                                createdAt TEXT NOT NULL, 
                                status TEXT NOT NULL, 
                                isbn TEXT NOT NULL, 
                                thumbnailImageUrl TEXT NOT NULL, 
                                bgColor TEXT NOT NULL, 
                                genres TEXT NOT NULL, 
                                creator TEXT NOT NULL, 
                                firstNumberName TEXT NOT NULL, 
                                lastNumberName TEXT NOT NULL
                            )""".trimIndent()
                )
                // INSERT and SELECT columns pair up by position, not by name, so the two lists
                // must stay in the same order. Every target column is NOT NULL, so a NULL in any
                // copied source column aborts the statement and with it the migration.
                db.execSQL(
                    """
                        INSERT INTO backup_title (
                            id,
                            type,
                            name,
                            nickname,
                            description,
                            shortDescription,
                            notice,
                            createdAt,
                            status,
                            isbn,
                            thumbnailImageUrl,
                            bgColor,
                            genres,
                            creator,
                            firstNumberName,
                            lastNumberName
                        )
                        SELECT
                            id,
                            type,
                            name,
                            nickname,
                            description,
                            shortDescription,
                            notice,
                            createdAt,
                            status,
                            isbn,
                            thumbnailImageUrl,
                            bgColor,
                            genres,
                            creator,
                            firstNumberName,
                            lastNumberName
                        FROM title
                    """.trimIndent()
                )
                // The old table is dropped only after its rows exist in backup_title; swapping
                // these steps would lose every cached title.
                db.execSQL("DROP TABLE title")
                // Renaming puts the rebuilt table under the name the rest of the schema uses, and
                // leaves no backup_title behind.
                db.execSQL("ALTER TABLE backup_title RENAME TO title")
            }
        },
        object : Migration(31, 32) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The single column is itself the primary key, so each row is one distinct count
                // value. There is no IF NOT EXISTS, so this throws if the table already exists.
                db.execSQL("CREATE TABLE ralviVelTotalCount (count INTEGER PRIMARY KEY NOT NULL)")
            }
        },
        object : Migration(32, 33) {
            // Empties featuredTitle and numberDetail, then adds a badges column to four tables;
            // number, title and pickTitleDetail keep their existing rows.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DELETE FROM featuredTitle")
                db.execSQL("DELETE FROM numberDetail")
                // SQLite accepts ADD COLUMN … NOT NULL only with a non-null default. The '' fills
                // every existing row, so a number row cached at version 32 reads badges = '' after
                // the upgrade.
                db.execSQL("ALTER TABLE number ADD COLUMN badges TEXT NOT NULL DEFAULT ''")
                // numberDetail was emptied two statements earlier, so this default only shapes the
                // column definition; it fills no existing rows.
                db.execSQL("ALTER TABLE numberDetail ADD COLUMN badges TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE title ADD COLUMN badges TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE pickTitleDetail ADD COLUMN badges TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(33, 34) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // DROP TABLE has no IF EXISTS and throws if banner is absent, which fails the
                // whole upgrade. Old banner rows are not kept; the new table is keyed by a text
                // id.
                db.execSQL("DROP TABLE banner")
                db.execSQL("CREATE TABLE banner (id TEXT PRIMARY KEY NOT NULL, imageUrl TEXT NOT NULL, eventType TEXT NOT NULL, payload TEXT NOT NULL)")

                // titleList is keyed by the text realId rather than the integer id, so one id can
                // appear in several rows. For example, two rows with id 7 fit as long as their
                // realIds differ.
                db.execSQL("CREATE TABLE IF NOT EXISTS `titleList` (`id` INTEGER NOT NULL, `listOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `listThumbnailImageUrl` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `creator` TEXT NOT NULL, `genres` TEXT NOT NULL, `badges` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `activatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `localType` TEXT NOT NULL, `realId` TEXT NOT NULL, PRIMARY KEY(`realId`))")
            }
        },
        object : Migration(34, 35) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // titleEpisode is dropped, and its rows are not copied into any other table.
                db.execSQL("DROP TABLE titleEpisode")
                // season is keyed by a text id. titleId and seasonNumber are ordinary columns, and
                // all of a season's episodes sit in one TEXT column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `season` (`titleId` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `episodes` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The backup is keyed by titleId, so it holds at most one recent-read row per
                // title. A plain INSERT from a source with two rows for the same titleId would
                // fail on that key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `backup_recentReadEpisode` (`titleId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `titleName` TEXT NOT NULL, `creatorName` TEXT NOT NULL, `readDate` TEXT NOT NULL, PRIMARY KEY(`titleId`))")
                // name is rewritten during the copy by joining episodeNumber, the fixed literal
                // and the old name with ||. SQLite turns the integer into text, so episodeNumber 3
                // and name "Start" become "3", then the literal, then "Start". A NULL name makes
                // the whole result NULL, which the NOT NULL column rejects.
                db.execSQL(
                    "INSERT INTO backup_recentReadEpisode (titleId, episodeId, episodeNumber, name, thumbnailImageUrl, titleName, creatorName, readDate) " +
                    "SELECT titleId, episodeId, episodeNumber, (episodeNumber || '화 ' || name), thumbnailImageUrl, titleName, creatorName, readDate FROM recentReadEpisode"
                )
                // Follows the same order as the 30→31 step: copy first, then drop, then rename the
                // backup into place.
                db.execSQL("DROP TABLE recentReadEpisode")
                db.execSQL("ALTER TABLE backup_recentReadEpisode RENAME TO recentReadEpisode")
            }
        },
        object : Migration(35, 36) {
            // Removes three tables for good and rebuilds banner, featuredTitle, interview and
            // title. None of their cached rows are copied.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE appointedNextNumber")
                db.execSQL("DROP TABLE number")
                db.execSQL("DROP TABLE numberDetail")
                db.execSQL("DROP TABLE banner")
                db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`imageUrl` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("DROP TABLE featuredTitle")
                db.execSQL("CREATE TABLE IF NOT EXISTS `featuredTitle` (`id` INTEGER NOT NULL, `theme` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `listOrder` INTEGER NOT NULL, `titles` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("DROP TABLE interview")
                db.execSQL("CREATE TABLE IF NOT EXISTS `interview` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("DROP TABLE title")
                // The rebuilt title no longer has firstNumberName or lastNumberName. badges is now
                // a NOT NULL column with no default, because the table starts empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(36, 37) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // featuredTitle, rebuilt one step earlier, is dropped. Its rows are not moved into
                // either of the two tables created after it.
                db.execSQL("DROP TABLE featuredTitle")
                db.execSQL("CREATE TABLE IF NOT EXISTS `featuredMainTitle` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `coverImageUrl` TEXT NOT NULL, `introImageUrls` TEXT NOT NULL, `badges` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `featuredSubTheme` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, `titles` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(37, 38) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE interview")
                db.execSQL("CREATE TABLE IF NOT EXISTS `interview` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL, `editor` TEXT NOT NULL, `editorProfileImageUrl` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `images` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The rename keeps featuredMainTitle's rows under the name mainTheme.
                // featuredSubTheme, by contrast, is dropped and replaced by an empty subTheme.
                db.execSQL("ALTER TABLE featuredMainTitle RENAME TO mainTheme")
                db.execSQL("DROP TABLE featuredSubTheme")
                db.execSQL("CREATE TABLE IF NOT EXISTS `subTheme` (`id` INTEGER NOT NULL, `viewType` INTEGER NOT NULL, `listOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Existing recent-read rows get deleted = 0 from the default; the flag is stored
                // as an integer.
                db.execSQL("ALTER TABLE recentReadEpisode ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : Migration(38, 39) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // episodeProgress is keyed by episodeId alone, so there is one progress row per
                // episode; titleId is an ordinary column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `episodeProgress` (`episodeId` INTEGER NOT NULL, `titleId` INTEGER NOT NULL, `readingPosition` INTEGER NOT NULL, `totalImagesCount` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))")
                // title is rebuilt empty with a nullable nextEpisode, the only column in the table
                // that allows NULL.
                db.execSQL("DROP TABLE title")
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, `nextEpisode` TEXT, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(39, 40) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The default of 1 sets displayPopup on every latestVersion row that exists before
                // the upgrade.
                db.execSQL("ALTER TABLE latestVersion ADD COLUMN displayPopup INTEGER NOT NULL DEFAULT 1")

                db.execSQL("CREATE TABLE IF NOT EXISTS `recommendedTitle` (`id` INTEGER NOT NULL, `originTitleId` INTEGER NOT NULL, `name` TEXT NOT NULL, `listThumbnailImageUrl` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `creator` TEXT NOT NULL, PRIMARY KEY(`id`))")

                // episode is rebuilt empty. title, images and nextEpisode are each held in a TEXT
                // column, and only nextEpisode may be NULL.
                db.execSQL("DROP TABLE episode")
                db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `scrollDirection` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `activated` INTEGER NOT NULL, `commentable` INTEGER NOT NULL, `creatorComment` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `previousEpisodeId` INTEGER NOT NULL, `nextEpisodeId` INTEGER NOT NULL, `nextEpisode` TEXT, `images` TEXT NOT NULL, PRIMARY KEY(`id`))")

                // Each of the three search tables is keyed by its own text value, so the same
                // keyword or tag cannot occupy two rows of one table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`keyword` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`keyword`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchTag` (`tag` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, PRIMARY KEY(`tag`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchKeyword` (`keyword` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, PRIMARY KEY(`keyword`))")

                // mainTheme is dropped to add listOrder, so the rows carried over by the 37→38
                // rename are lost at this step.
                db.execSQL("DROP TABLE mainTheme")
                db.execSQL("CREATE TABLE IF NOT EXISTS `mainTheme` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `coverImageUrl` TEXT NOT NULL, `introImageUrls` TEXT NOT NULL, `badges` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(40, 41) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // title gains ageRating as NOT NULL with no default; this is only possible because
                // the table is recreated empty rather than altered.
                db.execSQL("DROP TABLE title")
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `nextEpisode` TEXT, PRIMARY KEY(`id`))")

                // recommendedTitle, created one step earlier with one row per title, becomes a
                // grouping row. Its titles are held together in a single TEXT column.
                db.execSQL("DROP TABLE recommendedTitle")
                db.execSQL("CREATE TABLE IF NOT EXISTS `recommendedTitle` (`id` INTEGER NOT NULL, `mainText` TEXT NOT NULL, `subText` TEXT NOT NULL, `titles` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(41, 42) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // season is recreated with the same columns and key as in the 34→35 step, so this
                // step's effect on it is to empty it.
                db.execSQL("DROP TABLE season")
                db.execSQL("CREATE TABLE IF NOT EXISTS `season` (`titleId` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `episodes` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")

                // title drops nextEpisode and gains a nullable editorIntro.
                db.execSQL("DROP TABLE title")
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `editorIntro` TEXT, PRIMARY KEY(`id`))")

                // banner gains contentId INTEGER NOT NULL, and id stays text.
                db.execSQL("DROP TABLE banner")
                db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`imageUrl` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(42, 43) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column is added first so the UPDATEs below have a target. Recent-read rows
                // with no matching cached episode keep the '' default.
                db.execSQL("ALTER TABLE recentReadEpisode ADD COLUMN titleThumbnailImageUrl TEXT NOT NULL DEFAULT ''")
                // Copy each cached episode's title thumbnail into the matching recent-read entry
                db.query("SELECT * FROM episode").use {
                    while(it.moveToNext()) {
                        // The title column holds JSON, which GsonHolder.gson decodes into
                        // Episode.Title to read its id and listThumbnailImageUrl. Malformed JSON
                        // makes Gson throw, and the upgrade fails.
                        val title = GsonHolder.gson.fromJson(
                            it.getString(it.getColumnIndexOrThrow("title")),
                            Episode.Title::class.java
                        ) as Episode.Title

                        // Values are passed as bound arguments rather than spliced into the SQL.
                        // Every recent-read row with that titleId is updated, so when several
                        // cached episodes share a title, each rewrites the same row and the last
                        // one read wins.
                        db.execSQL(
                            "UPDATE recentReadEpisode SET titleThumbnailImageUrl = ? WHERE titleId = ?",
                            arrayOf<Any?>(title.listThumbnailImageUrl, title.id)
                        )
                    }
                }
                // Episodes are deleted only after the loop has read them. Running this before the
                // query would leave every titleThumbnailImageUrl at ''.
                db.execSQL("DELETE from episode")

                // mainTheme is rebuilt without introImageUrls, and its rows are discarded.
                db.execSQL("DROP TABLE mainTheme")
                db.execSQL("CREATE TABLE IF NOT EXISTS `mainTheme` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `coverImageUrl` TEXT NOT NULL, `badges` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(43, 44) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // latestActivatedTitle is keyed by its only column, so it holds one row per
                // distinct timestamp text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `latestActivatedTitle` (`latestEpisodeActivatedAt` TEXT NOT NULL, PRIMARY KEY(`latestEpisodeActivatedAt`))")
                // subTheme keeps its definition but loses all rows.
                db.execSQL("DELETE from subTheme")
            }
        },
        object : Migration(44, 45) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Stores one totalElements count per episodeId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `commentTotalElements` (`episodeId` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))")
            }
        },
        object : Migration(45, 46) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // title regains nextEpisode alongside editorIntro; both columns are nullable.
                db.execSQL("DROP TABLE title")
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `editorIntro` TEXT, `nextEpisode` TEXT, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(46, 47) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // titleList keeps its schema but loses every row.
                db.execSQL("DELETE from titleList")
            }
        },
        object : Migration(47, 48) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // searchTag is rekeyed on realId and gains type. The same tag text can then appear
                // in several rows, for example once per type, as long as the realIds differ.
                db.execSQL("DROP TABLE searchTag")
                db.execSQL("CREATE TABLE IF NOT EXISTS `searchTag` (`type` TEXT NOT NULL, `tag` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, `realId` TEXT NOT NULL, PRIMARY KEY(`realId`))")
            }
        },
        object : Migration(48, 49) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // subTheme and mainTheme are dropped and not recreated in this step.
                db.execSQL("DROP TABLE subTheme")
                db.execSQL("DROP TABLE mainTheme")
                db.execSQL("DROP TABLE episode")
                // episode is rebuilt empty with a new NOT NULL shortName column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `scrollDirection` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `activated` INTEGER NOT NULL, `commentable` INTEGER NOT NULL, `creatorComment` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `previousEpisodeId` INTEGER NOT NULL, `nextEpisodeId` INTEGER NOT NULL, `nextEpisode` TEXT, `images` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("DROP TABLE title")
                // title is rebuilt empty with a new NOT NULL pickCount column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `pickCount` INTEGER NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `editorIntro` TEXT, `nextEpisode` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("DROP TABLE titleList")
                // titleList gains readCount and a NOT NULL latestEpisode text column; rows are not
                // kept.
                db.execSQL("CREATE TABLE IF NOT EXISTS `titleList` (`id` INTEGER NOT NULL, `listOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `listThumbnailImageUrl` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `creator` TEXT NOT NULL, `genres` TEXT NOT NULL, `badges` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `activatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `latestEpisode` TEXT NOT NULL, `localType` TEXT NOT NULL, `realId` TEXT NOT NULL, PRIMARY KEY(`realId`))")
                // home stores each entry as a text type plus a text payload, keyed by a text id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `home` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // season is emptied; its schema is unchanged.
                db.execSQL("DELETE from season")
            }
        },
        object : Migration(49, 50) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // title loses nickname and editorIntro, and gains likesCount, readCount,
                // episodeCount and tabString.
                db.execSQL("DROP TABLE title")
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `pickCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `tabString` TEXT NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `nextEpisode` TEXT, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(50, 51) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE titleList")
                // titleList is rebuilt empty to add episodeCount.
                db.execSQL("CREATE TABLE IF NOT EXISTS `titleList` (`id` INTEGER NOT NULL, `listOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `listThumbnailImageUrl` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `creator` TEXT NOT NULL, `genres` TEXT NOT NULL, `badges` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `activatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `latestEpisode` TEXT NOT NULL, `localType` TEXT NOT NULL, `realId` TEXT NOT NULL, PRIMARY KEY(`realId`))")
            }
        },
        object : Migration(51, 52) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE episode")
                // episode gains a nullable audio column. season is emptied right after, leaving
                // both tables without rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `scrollDirection` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `activated` INTEGER NOT NULL, `commentable` INTEGER NOT NULL, `creatorComment` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `previousEpisodeId` INTEGER NOT NULL, `nextEpisodeId` INTEGER NOT NULL, `nextEpisode` TEXT, `images` TEXT NOT NULL, `audio` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("DELETE from season")
            }
        },
        object : Migration(52, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // recentReadEpisode is rebuilt with scrollDirection, so reading history, including
                // the thumbnails copied in 42→43, is lost.
                db.execSQL("DROP TABLE recentReadEpisode")
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentReadEpisode` ( `scrollDirection` TEXT NOT NULL, `titleId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `readDate` TEXT NOT NULL, `creatorName` TEXT NOT NULL, `titleThumbnailImageUrl` TEXT NOT NULL, `titleName` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, PRIMARY KEY(`titleId`))")

                db.execSQL("DROP TABLE title")
                // title gains scrollDirection; episode and season are emptied right after.
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` ( `scrollDirection` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `pickCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `tabString` TEXT NOT NULL, `genres` TEXT NOT NULL, `creator` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `nextEpisode` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("DELETE from episode")
                db.execSQL("DELETE from season")
            }
        },
        object : Migration(53, 54) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE banner")
                // banner's id changes from TEXT to INTEGER, and existing banner rows are
                // discarded.
                db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`imageUrl` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(54, 55) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE banner")
                // The key moves from id to description. Two banners with the same description
                // cannot coexist, while id may now repeat.
                db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`imageUrl` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`description`))")
            }
        },
        object : Migration(55, 56) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Stores one commentCount per username.
                db.execSQL("CREATE TABLE IF NOT EXISTS `userComment` (`username` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`username`))")
            }
        },
        object : Migration(56, 57) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Stores one reply total per commentId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `commentReplyTotalElements` (`commentId` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, PRIMARY KEY(`commentId`))")
            }
        },
        object : Migration(57, 58) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing me rows get official = 0 from the default.
                db.execSQL("ALTER TABLE me ADD COLUMN `official` INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : Migration(58, 59) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // postTagSearchHistory is keyed by name, so repeating a name cannot add a second
                // row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `postTagSearchHistory` (`name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`name`))")
            }
        },
        object : Migration(59, 60) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Stores one totalElements count per postId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `zenreRexCommentTotalElements` (`postId` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, PRIMARY KEY(`postId`))")
            }
        },
        object : Migration(60, 61) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing me rows get createdAt = '' from the default.
                db.execSQL("ALTER TABLE me ADD COLUMN `createdAt` TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(61, 62) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing titleList rows get modelTrackingLog = ''.
                db.execSQL("ALTER TABLE titleList ADD COLUMN `modelTrackingLog` TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(62, 63) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // home is recreated with the same definition it got in 48→49, so the net effect is
                // to empty it.
                db.execSQL("DROP TABLE home")
                db.execSQL("CREATE TABLE IF NOT EXISTS `home` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(63, 64) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // pickTitleDetail is rebuilt empty. unreadEpisodeCount is its only nullable
                // column, and rows are keyed by titleId.
                db.execSQL("DROP TABLE pickTitleDetail")
                db.execSQL("CREATE TABLE IF NOT EXISTS `pickTitleDetail` (`titleId` INTEGER NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `creator` TEXT NOT NULL, `updated` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `badges` TEXT NOT NULL, `unreadEpisodeCount` INTEGER, PRIMARY KEY(`titleId`))")
            }
        },
        object : Migration(64, 65) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // me is dropped and recreated with a plain CREATE TABLE, keyed by username.
                // official and createdAt lose the defaults they were added with, and the stored
                // profile row is gone.
                db.execSQL("DROP TABLE me")
                db.execSQL("CREATE TABLE `me` (`username` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `provider` TEXT NOT NULL, `profile` TEXT NOT NULL, `official` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, PRIMARY KEY(`username`))")
            }
        },
        object : Migration(65, 66) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // integratedSearchHistory is keyed by name, so there is one row per search name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `integratedSearchHistory` (`name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`name`))")
            }
        },
        object : Migration(66, 67) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // home keeps its schema but loses all rows.
                db.execSQL("DELETE from home")
            }
        },
        object : Migration(67, 68) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // season keeps its schema but loses all rows.
                db.execSQL("DELETE from season")
            }
        },
        object : Migration(68, 69) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // episode is emptied. title is then rebuilt empty with creators in place of
                // creator.
                db.execSQL("DELETE from episode")

                db.execSQL("DROP TABLE title")
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` ( `scrollDirection` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `pickCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `tabString` TEXT NOT NULL, `genres` TEXT NOT NULL, `creators` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `nextEpisode` TEXT, PRIMARY KEY(`id`))")
            }
        },
        object : Migration(69, 70) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing recommendedTitle rows get modelTrackingLog = ''.
                db.execSQL("ALTER TABLE recommendedTitle ADD COLUMN `modelTrackingLog` TEXT NOT NULL DEFAULT ''")
            }
        },
        object : Migration(70, 71) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // season keeps its schema but loses all rows.
                db.execSQL("DELETE from season")
            }
        },
        object : Migration(71, 72) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // episode gains displayAt TEXT NOT NULL and hasAd INTEGER NOT NULL, and season is
                // emptied right after.
                db.execSQL("DROP TABLE episode")
                db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `scrollDirection` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `activated` INTEGER NOT NULL, `commentable` INTEGER NOT NULL, `creatorComment` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `previousEpisodeId` INTEGER NOT NULL, `nextEpisodeId` INTEGER NOT NULL, `nextEpisode` TEXT, `images` TEXT NOT NULL, `audio` TEXT,`displayAt` TEXT NOT NULL,`hasAd` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("DELETE from season")
            }
        },
        object : Migration(72, 73) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // home keeps its schema but loses all rows.
                db.execSQL("DELETE from home")
            }
        },
        object : Migration(73, 74) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // season keeps its schema but loses all rows; this is the last step, ending at
                // version 74.
                db.execSQL("DELETE from season")
            }
        }
    )
}
