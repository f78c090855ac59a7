/*
 * Stores and reads the fitness app's tables (body parts, exercises, history, intervals, videos,
 * settings, workouts, custom workouts and exercises, nutrition) in SQLite through Room's helper
 * classes, as the implementation of DBHelper. The constructor builds one insertion adapter per
 * entity type and one shared statement per fixed write, all bound to the same RoomDatabase. Each
 * insert or write method runs its adapter or statement inside its own transaction, and each read
 * method fills a pooled query, walks the cursor and copies columns into new entity objects.
 * Statements, cursors and queries are handed back in finally blocks, so they are released even
 * when the SQL throws. The single-field settings updates only touch the AppConfig row whose id is
 * 0, so that row has to be inserted before they have any effect.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields use the raw EntityInsertionAdapter type, so passing an entity to insert or
 * insertAndReturnId is an unchecked call; this annotation silences that warning, and deprecation
 * warnings, across the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class DBHelper_Impl implements DBHelper {
    // Every method works against this one database: writes open their transactions on it, reads
    // pass their pooled queries to its query method, and each adapter and shared statement built
    // in the constructor is bound to it as well.
    private final RoomDatabase db;

    // Writes BodyParts rows with INSERT OR REPLACE: when a new row clashes with a stored one on a
    // key or unique constraint, the stored row is deleted and the new one written, so all three
    // columns end up with the new values.
    private final EntityInsertionAdapter insertionAdapterOfBodyParts;

    // Writes Exercise rows with INSERT OR IGNORE: a row that clashes with a stored one is dropped
    // without error, so inserting an exercise again cannot change fields such as downloaded_path
    // on the existing row.
    private final EntityInsertionAdapter insertionAdapterOfExercise;

    // Writes History rows with INSERT OR REPLACE and the nullif id trick shown in its query, so an
    // id of 0 adds a row while a nonzero id overwrites the row holding it.
    private final EntityInsertionAdapter insertionAdapterOfHistory;

    // Writes Intervals rows with INSERT OR IGNORE; an id of 0 is sent as NULL, and a clashing
    // nonzero id leaves the stored interval unchanged.
    private final EntityInsertionAdapter insertionAdapterOfIntervals;

    // Writes Videos rows with INSERT OR IGNORE; a clashing row is kept as stored, so a second path
    // for the same key is silently dropped.
    private final EntityInsertionAdapter insertionAdapterOfVideos;

    // Used by updateConfig. Writes AppConfig rows with INSERT OR IGNORE and binds the id as given
    // (no nullif), so a settings object with id 0 is stored under id 0, the row every single-field
    // settings update targets.
    private final EntityInsertionAdapter insertionAdapterOfAppConfig;

    // Writes Workouts rows with INSERT OR IGNORE; an id of 0 becomes NULL so the database picks a
    // key, and a clash with a stored row leaves that row as it was.
    private final EntityInsertionAdapter insertionAdapterOfWorkouts;

    // Writes CustomWorkout rows with INSERT OR REPLACE; insertCustomWorkout calls
    // insertAndReturnId on it so the caller learns the row id that was used.
    private final EntityInsertionAdapter insertionAdapterOfCustomWorkout;

    // Writes CustomExercise rows with INSERT OR REPLACE; like the custom workout adapter it is
    // used through insertAndReturnId, which reports the row id.
    private final EntityInsertionAdapter insertionAdapterOfCustomExercise;

    // Writes Nutrition rows with INSERT OR REPLACE; the key diet_id is a string bound as given, so
    // a repeated diet_id that clashes replaces the earlier recipe.
    private final EntityInsertionAdapter insertionAdapterOfNutrition;

    // Shared statement that deletes every body-part row; only emptyBodyParts uses it.
    private final SharedSQLiteStatement preparedStmtOfEmptyBodyParts;

    // Shared statement that deletes the exercises of one body part, whose id is bound per call.
    private final SharedSQLiteStatement preparedStmtOfEmptyExercise;

    // Shared statement that deletes every exercise row, whatever its body part.
    private final SharedSQLiteStatement preparedStmtOfDeleteAllExc;

    // Shared statement that deletes every history row; the no-argument deleteHistory uses it.
    private final SharedSQLiteStatement preparedStmtOfDeleteHistory;

    // Shared statement that rewrites the data column of the history rows matching a date, exercise
    // id and type.
    private final SharedSQLiteStatement preparedStmtOfUpdateHistory;

    // Shared statement that deletes history rows for one exercise id, date and type; used by the
    // three-argument deleteHistory.
    private final SharedSQLiteStatement preparedStmtOfDeleteHistoryForExercise;

    // Shared statement that deletes the history rows of one date and one type, across all
    // exercises.
    private final SharedSQLiteStatement preparedStmtOfDeleteHistoryByDate;

    // Shared statement that deletes one interval by its numeric id.
    private final SharedSQLiteStatement preparedStmtOfDeleteInterval;

    // Shared statement that deletes every interval row.
    private final SharedSQLiteStatement preparedStmtOfDeleteAllIntervals;

    // Shared statement that sets the isSelected flag of a single interval.
    private final SharedSQLiteStatement preparedStmtOfUpdateInterval;

    // Shared statement that sets the isSelected flag of every interval at once.
    private final SharedSQLiteStatement preparedStmtOfUpdateIntervalAll;

    // Shared statement that deletes every settings row, including the id 0 row the settings
    // updates depend on.
    private final SharedSQLiteStatement preparedStmtOfDeleteAppConfig;

    // Shared statement that sets isDailyEnable on the settings row with id 0.
    private final SharedSQLiteStatement preparedStmtOfUpdateIsDailyAppConfig;

    // Shared statement that sets isRoutineEnable on the settings row with id 0.
    private final SharedSQLiteStatement preparedStmtOfUpdateIsRoutineAppConfig;

    // Shared statement that sets dailyTime on the settings row with id 0.
    private final SharedSQLiteStatement preparedStmtOfUpdateDailyTime;

    // Shared statement that sets routineTime on the settings row with id 0.
    private final SharedSQLiteStatement preparedStmtOfUpdateRoutineTime;

    // Shared statement that sets days on the settings row with id 0.
    private final SharedSQLiteStatement preparedStmtOfUpdateDays;

    // Shared statement that sets activeSound on the settings row with id 0.
    private final SharedSQLiteStatement preparedStmtOfUpdateSound;

    // Shared statement that deletes every workout row.
    private final SharedSQLiteStatement preparedStmtOfEmptyWorkouts;

    // Shared statement that rewrites days, name and raw of one custom workout, picked by id.
    private final SharedSQLiteStatement preparedStmtOfUpdateCustomWorkout;

    // Shared statement that deletes every custom workout.
    private final SharedSQLiteStatement preparedStmtOfDeleteCustomWorkout;

    // Shared statement that rewrites only the raw column of one custom workout.
    private final SharedSQLiteStatement preparedStmtOfUpdateCustomWorkoutRaw;

    // Shared statement that deletes one custom workout by id.
    private final SharedSQLiteStatement preparedStmtOfDeleteCustomWorkoutById;

    // Shared statement that deletes every custom exercise.
    private final SharedSQLiteStatement preparedStmtOfDeleteCustomExercise;

    // Builds each adapter and shared statement once and keeps them for the life of this object.
    // Here each helper only supplies its SQL text through createQuery and its binding code; the
    // SQL is compiled when a statement is first acquired, so constructing this object runs no
    // database work. Every helper receives the same __db, which is also kept in db for
    // transactions and reads.
    public DBHelper_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfBodyParts = new EntityInsertionAdapter<BodyParts>(__db) {
            @Override
            public String createQuery() {
                // Three placeholders in column order; bind fills indices 1 to 3 in that same
                // order, so adding or moving a column means changing this list and the indices
                // together.
                return "INSERT OR REPLACE INTO `BodyParts`(`bodypart_id`,`bodypart_title`,`bodypart_image`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BodyParts value) {
                // Each nullable string goes through bindNull rather than bindString, because
                // Android's SQLite binding refuses a null string argument; a null field is stored
                // as SQL NULL.
                if (value.getBodypart_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBodypart_id());
                }
                if (value.getBodypart_title() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBodypart_title());
                }
                if (value.getBodypart_image() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBodypart_image());
                }
            }
        };
        this.insertionAdapterOfExercise = new EntityInsertionAdapter<Exercise>(__db) {
            @Override
            public String createQuery() {
                // Eighteen columns and eighteen placeholders; the bind method below numbers them
                // in the listed order, for example exercise_video is 14, downloaded_path 17 and
                // is_paid 18.
                return "INSERT OR IGNORE INTO `Exercise`(`exercise_id`,`bodypart_id`,`bodypart_title`,`exercise_title`,`exercise_name`,`type`,`exercise_sets`,`exercise_rest`,`exercise_equipment`,`exercise_level`,`exercise_image`,`exercise_image3`,`exercise_image4`,`exercise_video`,`exercise_tips`,`exercise_instructions`,`downloaded_path`,`is_paid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Exercise value) {
                // All eighteen fields are strings and each gets the same null check, so any
                // missing field is stored as NULL rather than failing the insert.
                if (value.getExercise_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getExercise_id());
                }
                if (value.getBodypart_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBodypart_id());
                }
                if (value.getBodypart_title() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBodypart_title());
                }
                if (value.getExercise_title() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExercise_title());
                }
                if (value.getExercise_name() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getExercise_name());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                if (value.getExercise_sets() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getExercise_sets());
                }
                if (value.getExercise_rest() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExercise_rest());
                }
                if (value.getExercise_equipment() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExercise_equipment());
                }
                if (value.getExercise_level() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getExercise_level());
                }
                if (value.getExercise_image() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getExercise_image());
                }
                if (value.getExercise_image3() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getExercise_image3());
                }
                if (value.getExercise_image4() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getExercise_image4());
                }
                if (value.getExercise_video() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExercise_video());
                }
                if (value.getExercise_tips() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getExercise_tips());
                }
                if (value.getExercise_instructions() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExercise_instructions());
                }
                if (value.getDownloaded_path() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDownloaded_path());
                }
                // is_paid is bound as text, not as a number or flag, so reads get back exactly the
                // string that was stored.
                if (value.getIs_paid() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getIs_paid());
                }
            }
        };
        this.insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL; for an integer primary key SQLite
                // then assigns a fresh rowid, so a History object whose id is still 0 is added as
                // a new row, while a nonzero id replaces the row with that id.
                return "INSERT OR REPLACE INTO `History`(`id`,`date`,`exercise_id`,`type`,`data`,`isEditable`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, History value) {
                // The id is bound with bindLong and has no null branch, because the value is
                // converted straight to a long before binding.
                stmt.bindLong(1, value.getId());
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                if (value.getExercise_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getExercise_id());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if (value.getData() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getData());
                }
                // The boolean is stored as 1 or 0; the reads below turn any nonzero value back
                // into true.
                final int _tmp;
                _tmp = value.isEditable() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.insertionAdapterOfIntervals = new EntityInsertionAdapter<Intervals>(__db) {
            @Override
            public String createQuery() {
                // Same nullif handling of id 0 as History, but with OR IGNORE, so a nonzero id
                // that already exists leaves the stored interval untouched instead of replacing
                // it.
                return "INSERT OR IGNORE INTO `Intervals`(`id`,`workTime`,`workTimeMillis`,`restTime`,`restTimeMillis`,`round`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Intervals value) {
                stmt.bindLong(1, value.getId());
                if (value.getWorkTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWorkTime());
                }
                // The millisecond values are bound as strings like every other interval field, so
                // the table holds text rather than numbers for them.
                if (value.getWorkTimeMillis() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWorkTimeMillis());
                }
                if (value.getRestTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRestTime());
                }
                if (value.getRestTimeMillis() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRestTimeMillis());
                }
                if (value.getRound() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRound());
                }
                final int _tmp;
                // isSelected is stored as 1 or 0, the same encoding updateInterval and
                // getSelectedInterval use.
                _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(7, _tmp);
            }
        };
        this.insertionAdapterOfVideos = new EntityInsertionAdapter<Videos>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL so a new video row gets a database-chosen id;
                // exercise_id and path are text.
                return "INSERT OR IGNORE INTO `Videos`(`id`,`exercise_id`,`path`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Videos value) {
                stmt.bindLong(1, value.getId());
                if (value.getExercise_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getExercise_id());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPath());
                }
            }
        };
        this.insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
            @Override
            public String createQuery() {
                // No nullif here: an id of 0 is stored as 0, and that is the one row every
                // single-field settings update in this class targets with WHERE id = 0.
                return "INSERT OR IGNORE INTO `AppConfig`(`id`,`isDailyEnable`,`isRoutineEnable`,`dailyTime`,`routineTime`,`days`,`lastActiveTime`,`activeSound`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppConfig value) {
                // Both flags below are stored as 1 or 0, and getAppConfig turns any nonzero value
                // back into true.
                stmt.bindLong(1, value.getId());
                final int _tmp;
                _tmp = value.isDailyEnable() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRoutineEnable() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                if (value.getDailyTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDailyTime());
                }
                if (value.getRoutineTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRoutineTime());
                }
                if (value.getDays() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDays());
                }
                if (value.getLastActiveTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLastActiveTime());
                }
                if (value.getActiveSound() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getActiveSound());
                }
            }
        };
        this.insertionAdapterOfWorkouts = new EntityInsertionAdapter<Workouts>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns; id 0 becomes NULL through nullif, and OR IGNORE keeps any
                // clashing stored workout unchanged.
                return "INSERT OR IGNORE INTO `Workouts`(`id`,`workout_id`,`workout_title`,`workout_description`,`workout_goal`,`workout_level`,`workout_duration`,`workout_status`,`workout_image`,`workout_day`,`raw`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Workouts value) {
                stmt.bindLong(1, value.getId());
                if (value.getWorkout_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWorkout_id());
                }
                if (value.getWorkout_title() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWorkout_title());
                }
                if (value.getWorkout_description() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWorkout_description());
                }
                if (value.getWorkout_goal() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWorkout_goal());
                }
                if (value.getWorkout_level() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getWorkout_level());
                }
                if (value.getWorkout_duration() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getWorkout_duration());
                }
                if (value.getWorkout_status() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getWorkout_status());
                }
                if (value.getWorkout_image() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getWorkout_image());
                }
                // workout_day is bound as a number with no null branch, and getWorkoutPlans and
                // getWorkoutWeek read it back with getInt.
                stmt.bindLong(10, value.getWorkout_day());
                if (value.getRaw() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRaw());
                }
            }
        };
        this.insertionAdapterOfCustomWorkout = new EntityInsertionAdapter<CustomWorkout>(__db) {
            @Override
            public String createQuery() {
                // id 0 becomes NULL through nullif, so an unsaved custom workout gets a new row; a
                // nonzero id replaces the stored row with that id.
                return "INSERT OR REPLACE INTO `CustomWorkout`(`id`,`workout_name`,`days`,`raw`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomWorkout value) {
                stmt.bindLong(1, value.getId());
                if (value.getWorkout_name() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWorkout_name());
                }
                // The value from getDay goes into the column named days; the reads map days back
                // through setDay, so the two names must stay paired.
                if (value.getDay() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDay());
                }
                if (value.getRaw() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRaw());
                }
            }
        };
        this.insertionAdapterOfCustomExercise = new EntityInsertionAdapter<CustomExercise>(__db) {
            @Override
            public String createQuery() {
                // Six columns; id 0 becomes NULL through nullif, and a clashing nonzero id
                // replaces the stored custom exercise.
                return "INSERT OR REPLACE INTO `CustomExercise`(`id`,`exercise_name`,`description`,`muscles`,`reps`,`images`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CustomExercise value) {
                stmt.bindLong(1, value.getId());
                if (value.getExercise_name() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getExercise_name());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                if (value.getMuscles() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMuscles());
                }
                if (value.getReps() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getReps());
                }
                if (value.getImages() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImages());
                }
            }
        };
        this.insertionAdapterOfNutrition = new EntityInsertionAdapter<Nutrition>(__db) {
            @Override
            public String createQuery() {
                // No nullif: diet_id is a string key bound as given, and a clash on it replaces
                // the stored recipe under OR REPLACE.
                return "INSERT OR REPLACE INTO `Nutrition`(`diet_id`,`diet_title`,`diet_description`,`diet_ingredients`,`diet_category`,`diet_directions`,`diet_time`,`diet_servings`,`diet_image`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Nutrition value) {
                if (value.getDiet_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDiet_id());
                }
                if (value.getDiet_title() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDiet_title());
                }
                if (value.getDiet_description() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDiet_description());
                }
                if (value.getDiet_ingredients() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDiet_ingredients());
                }
                if (value.getDiet_category() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDiet_category());
                }
                if (value.getDiet_directions() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiet_directions());
                }
                if (value.getDiet_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDiet_time());
                }
                if (value.getDiet_servings() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDiet_servings());
                }
                if (value.getDiet_image() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDiet_image());
                }
            }
        };
        this.preparedStmtOfEmptyBodyParts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The table is written Bodyparts here while the adapter inserts into BodyParts;
                // SQLite matches table names without regard to case, so both refer to the same
                // table.
                final String _query = "DELETE FROM Bodyparts;";
                return _query;
            }
        };
        this.preparedStmtOfEmptyExercise = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A null bodypart_id is bound as NULL, and bodypart_id = NULL is never true in
                // SQL, so that call deletes nothing.
                final String _query = "DELETE FROM Exercise WHERE bodypart_id = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAllExc = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Exercise;";
                return _query;
            }
        };
        this.preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM History";
                return _query;
            }
        };
        this.preparedStmtOfUpdateHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the new data value; the other three select the rows,
                // and updateHistory binds its four arguments in exactly this order.
                final String _query = "UPDATE History SET data =? WHERE date = ? AND exercise_id=? AND type =?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteHistoryForExercise = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is exercise_id, date, type, which matches the order of the
                // three-argument deleteHistory's parameters.
                final String _query = "DELETE FROM History WHERE exercise_id=? AND date =? AND type =?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteHistoryByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only on date and type, so every exercise's entry of that type
                // on that date is removed together.
                final String _query = "DELETE FROM History WHERE date=? AND type=?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteInterval = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Intervals WHERE id = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAllIntervals = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Intervals";
                return _query;
            }
        };
        this.preparedStmtOfUpdateInterval = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // First placeholder is the flag as 1 or 0, second the interval id.
                final String _query = "UPDATE Intervals SET isSelected =? WHERE id = ?";
                return _query;
            }
        };
        this.preparedStmtOfUpdateIntervalAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every interval row gets the same flag, which is how a selection
                // can be cleared before one interval is marked.
                final String _query = "UPDATE Intervals SET isSelected =?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAppConfig = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every settings row; afterwards the id 0 updates below change nothing
                // until a row with id 0 is inserted again.
                final String _query = "DELETE FROM AppConfig";
                return _query;
            }
        };
        this.preparedStmtOfUpdateIsDailyAppConfig = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Each settings update has id 0 written into the SQL; if the stored settings row
                // has another id, or no row exists, the update matches nothing and no error is
                // raised.
                final String _query = "UPDATE AppConfig SET isDailyEnable =? WHERE id = 0";
                return _query;
            }
        };
        this.preparedStmtOfUpdateIsRoutineAppConfig = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AppConfig SET isRoutineEnable =?  WHERE id = 0";
                return _query;
            }
        };
        this.preparedStmtOfUpdateDailyTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AppConfig SET dailyTime =?  WHERE id = 0";
                return _query;
            }
        };
        this.preparedStmtOfUpdateRoutineTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AppConfig SET routineTime =?  WHERE id = 0";
                return _query;
            }
        };
        this.preparedStmtOfUpdateDays = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AppConfig SET days =?  WHERE id = 0";
                return _query;
            }
        };
        this.preparedStmtOfUpdateSound = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AppConfig SET activeSound =?  WHERE id = 0";
                return _query;
            }
        };
        this.preparedStmtOfEmptyWorkouts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Workouts";
                return _query;
            }
        };
        this.preparedStmtOfUpdateCustomWorkout = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is days, workout_name, raw, id, which differs from the order
                // of updateCustomWorkout's parameters, so the binding there follows this list
                // instead.
                final String _query = "UPDATE CustomWorkout SET days=? , workout_name=?,raw=? WHERE id=?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteCustomWorkout = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CustomWorkout";
                return _query;
            }
        };
        this.preparedStmtOfUpdateCustomWorkoutRaw = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only raw changes; the name and days of the matching custom workout stay as
                // stored.
                final String _query = "UPDATE CustomWorkout SET raw =? WHERE id = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteCustomWorkoutById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes at most the one row holding this id; an id with no row deletes nothing.
                final String _query = "DELETE FROM CustomWorkout WHERE id = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteCustomExercise = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every custom exercise; no statement here deletes a single custom
                // exercise.
                final String _query = "DELETE FROM CustomExercise";
                return _query;
            }
        };
    }

    // A throw inside insert skips setTransactionSuccessful, so endTransaction in finally rolls the
    // write back instead of committing it; every write method below follows this same pattern.
    @Override
    public void insertBodyParts(BodyParts bodyParts) {
        db.beginTransaction();
        try {
            insertionAdapterOfBodyParts.insert(bodyParts);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Because the adapter uses OR IGNORE, inserting an exercise that clashes with a stored row
    // changes nothing and raises no error.
    @Override
    public void insertExercise(Exercise exercise) {
        db.beginTransaction();
        try {
            insertionAdapterOfExercise.insert(exercise);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // A History with id 0 is added as a new row; one with a nonzero id replaces the stored row
    // with that id, per the adapter's OR REPLACE and nullif.
    @Override
    public void insertHistory(History history) {
        db.beginTransaction();
        try {
            insertionAdapterOfHistory.insert(history);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Adds an interval; a clashing nonzero id is ignored, so this cannot be used to edit an
    // existing interval.
    @Override
    public void insertInterval(Intervals intervals) {
        db.beginTransaction();
        try {
            insertionAdapterOfIntervals.insert(intervals);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Adds a video path; a clash with a stored row is ignored, so the first stored path stays in
    // place.
    @Override
    public void insertVideoPath(Videos videos) {
        db.beginTransaction();
        try {
            insertionAdapterOfVideos.insert(videos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Writes through the AppConfig adapter, whose OR IGNORE policy drops a clashing row, so this
    // can add a settings row but cannot change one already stored; changes to stored settings go
    // through the single-field update methods.
    @Override
    public void updateConfig(AppConfig appConfig) {
        db.beginTransaction();
        try {
            insertionAdapterOfAppConfig.insert(appConfig);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertWorkouts(Workouts workouts) {
        db.beginTransaction();
        try {
            insertionAdapterOfWorkouts.insert(workouts);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // insertAndReturnId gives the rowid the database used; with an id of 0 it is a fresh one, for
    // an integer primary key usually one past the largest stored id, e.g. 5 when the largest is 4.
    // The value is held in _result and reaches the caller only after finally has ended the
    // transaction.
    @Override
    public long insertCustomWorkout(CustomWorkout workout) {
        db.beginTransaction();
        try {
            long _result = insertionAdapterOfCustomWorkout.insertAndReturnId(workout);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    // Returns the rowid of the written custom exercise the same way; with OR REPLACE and a nonzero
    // id, the stored row with that id is replaced and, for an integer primary key, that same id
    // comes back.
    @Override
    public long insertCustomExercise(CustomExercise exercise) {
        db.beginTransaction();
        try {
            long _result = insertionAdapterOfCustomExercise.insertAndReturnId(exercise);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    // Adds or replaces a recipe keyed by diet_id inside a transaction of its own.
    @Override
    public void insertNutrition(Nutrition nutrition) {
        db.beginTransaction();
        try {
            insertionAdapterOfNutrition.insert(nutrition);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally; release hands the compiled statement back for reuse, and if it were skipped every
    // later call would have to compile a new one.
    @Override
    public void emptyBodyParts() {
        final SupportSQLiteStatement _stmt = preparedStmtOfEmptyBodyParts.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfEmptyBodyParts.release(_stmt);
        }
    }

    // Deletes only the exercises of the given body part; a null id binds NULL and matches no rows,
    // so it deletes nothing.
    @Override
    public void emptyExercise(String bodypart_id) {
        final SupportSQLiteStatement _stmt = preparedStmtOfEmptyExercise.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (bodypart_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, bodypart_id);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfEmptyExercise.release(_stmt);
        }
    }

    // Clears all exercises in a single statement, unlike emptyExercise, which removes one body
    // part at a time.
    @Override
    public void deleteAllExc() {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllExc.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAllExc.release(_stmt);
        }
    }

    // This overload takes no arguments and empties the whole History table.
    @Override
    public void deleteHistory() {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteHistory.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteHistory.release(_stmt);
        }
    }

    // Only rewrites data on rows that already match; it never inserts, so when no row matches
    // nothing is stored, and the row count from executeUpdateDelete is dropped. A null in any of
    // the three match arguments makes the WHERE clause false for every row.
    @Override
    public void updateHistory(String data, String date, String id, String type) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateHistory.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (data == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, data);
            }
            _argIndex = 2;
            if (date == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, date);
            }
            _argIndex = 3;
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }
            _argIndex = 4;
            if (type == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, type);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateHistory.release(_stmt);
        }
    }

    // This overload removes the history of one exercise for one date and type; null arguments bind
    // NULL and match no rows.
    @Override
    public void deleteHistory(String id, String date, String type) {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteHistoryForExercise.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }
            _argIndex = 2;
            if (date == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, date);
            }
            _argIndex = 3;
            if (type == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, type);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteHistoryForExercise.release(_stmt);
        }
    }

    // Removes every exercise's history of the given type on the given date; a null date or type
    // matches nothing.
    @Override
    public void deleteHistoryByDate(String date, String type) {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteHistoryByDate.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (date == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, date);
            }
            _argIndex = 2;
            if (type == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, type);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteHistoryByDate.release(_stmt);
        }
    }

    // The int id widens to long for binding; an id with no row deletes nothing.
    @Override
    public void deleteInterval(int id) {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteInterval.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteInterval.release(_stmt);
        }
    }

    // This overload takes no arguments and removes every interval.
    @Override
    public void deleteInterval() {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllIntervals.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAllIntervals.release(_stmt);
        }
    }

    // Sets the flag of one interval only and leaves the others as stored. To end with exactly one
    // selected interval, a caller would first clear all of them with updateIntervalAll(false);
    // otherwise several rows can hold 1, and getSelectedInterval returns just the first one the
    // cursor yields.
    @Override
    public void updateInterval(int id, boolean isSelected) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateInterval.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            // true is written as 1 and false as 0, the encoding the reads decode with != 0.
            _tmp = isSelected ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateInterval.release(_stmt);
        }
    }

    // Applies one flag to every interval, e.g. false clears any current selection before a single
    // interval is marked.
    @Override
    public void updateIntervalAll(boolean isSelected) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateIntervalAll.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = isSelected ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateIntervalAll.release(_stmt);
        }
    }

    // After this runs, the settings updates below affect no rows until a settings row with id 0
    // exists again.
    @Override
    public void deleteAppConfig() {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAppConfig.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAppConfig.release(_stmt);
        }
    }

    // Writes the daily flag as 1 or 0 into the row with id 0; with no such row the call silently
    // changes nothing.
    @Override
    public void updateIsDailyAppConfig(boolean isDailyEnable) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateIsDailyAppConfig.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = isDailyEnable ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateIsDailyAppConfig.release(_stmt);
        }
    }

    // Writes the routine flag as 1 or 0 into the row with id 0; with no such row the call silently
    // changes nothing.
    @Override
    public void updateIsRoutineAppConfig(boolean isRoutineEnable) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateIsRoutineAppConfig.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = isRoutineEnable ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateIsRoutineAppConfig.release(_stmt);
        }
    }

    // Stores the time string as given in the row with id 0; a null time clears the column to NULL.
    @Override
    public void updateDailyTime(String time) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateDailyTime.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (time == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, time);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateDailyTime.release(_stmt);
        }
    }

    // Stores the routine time string as given in the row with id 0; a null value writes NULL.
    @Override
    public void updateRoutineTime(String time) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateRoutineTime.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (time == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, time);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateRoutineTime.release(_stmt);
        }
    }

    // Stores the days string as given in the row with id 0; a null value writes NULL.
    @Override
    public void updateDays(String day) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateDays.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (day == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, day);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateDays.release(_stmt);
        }
    }

    // Stores the sound string as given in the row with id 0; a null value writes NULL.
    @Override
    public void updateSound(String sound) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateSound.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (sound == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, sound);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateSound.release(_stmt);
        }
    }

    // Removes every workout row in one transaction.
    @Override
    public void emptyWorkouts() {
        final SupportSQLiteStatement _stmt = preparedStmtOfEmptyWorkouts.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfEmptyWorkouts.release(_stmt);
        }
    }

    // Returns the number of rows changed: 1 when a custom workout with this id exists and 0 when
    // none does, which lets a caller tell a missed update from a done one. Parameters arrive as
    // id, name, days, data but are bound in the SQL's order of days, name, raw, id.
    @Override
    public int updateCustomWorkout(long id, String name, String days, String data) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateCustomWorkout.acquire();
        db.beginTransaction();
        try {
            // Index 1 takes days, not name, because days is the first placeholder in the UPDATE.
            int _argIndex = 1;
            if (days == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, days);
            }
            _argIndex = 2;
            if (name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, name);
            }
            _argIndex = 3;
            if (data == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, data);
            }
            _argIndex = 4;
            // The id goes last, into the WHERE placeholder at index 4.
            _stmt.bindLong(_argIndex, id);
            // executeUpdateDelete reports the rows changed. The value reaches the caller only after
            // endTransaction in finally has committed.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateCustomWorkout.release(_stmt);
        }
    }

    // This overload takes no arguments and removes every custom workout.
    @Override
    public void deleteCustomWorkout() {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteCustomWorkout.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteCustomWorkout.release(_stmt);
        }
    }

    // This overload rewrites only raw for one id; the row count is dropped, so a missing id passes
    // unnoticed.
    @Override
    public void updateCustomWorkout(String data, long id) {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateCustomWorkoutRaw.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (data == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, data);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateCustomWorkoutRaw.release(_stmt);
        }
    }

    // Removes one custom workout; the int id widens to long for binding.
    @Override
    public void deleteCustomWorkout(int id) {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteCustomWorkoutById.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteCustomWorkoutById.release(_stmt);
        }
    }

    // Removes every custom exercise in one transaction.
    @Override
    public void deleteCustomExercise() {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteCustomExercise.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteCustomExercise.release(_stmt);
        }
    }

    // Reads run without a transaction: RoomSQLiteQuery.acquire takes a pooled query sized for the
    // argument count, 0 here, db.query runs it, and finally closes the cursor before handing the
    // query back to the pool. The result is a new list, empty when the table has no rows and never
    // null.
    @Override
    public List<BodyParts> getAllBodyParts() {
        final String _sql = "SELECT * FROM Bodyparts";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if a column is missing, so renaming a column breaks this read at once rather
            // than yielding empty fields.
            final int _cursorIndexOfBodypartId = _cursor.getColumnIndexOrThrow("bodypart_id");
            final int _cursorIndexOfBodypartTitle = _cursor.getColumnIndexOrThrow("bodypart_title");
            final int _cursorIndexOfBodypartImage = _cursor.getColumnIndexOrThrow("bodypart_image");
            // Initial capacity is the cursor's row count, so the list is not resized while rows
            // are added.
            final List<BodyParts> _result = new ArrayList<BodyParts>(_cursor.getCount());
            // moveToNext starts before the first row and visits each row once; with no ORDER BY,
            // list order is whatever SQLite returns.
            while (_cursor.moveToNext()) {
                final BodyParts _item;
                _item = new BodyParts();
                final String _tmpBodypart_id;
                _tmpBodypart_id = _cursor.getString(_cursorIndexOfBodypartId);
                _item.setBodypart_id(_tmpBodypart_id);
                final String _tmpBodypart_title;
                _tmpBodypart_title = _cursor.getString(_cursorIndexOfBodypartTitle);
                _item.setBodypart_title(_tmpBodypart_title);
                final String _tmpBodypart_image;
                _tmpBodypart_image = _cursor.getString(_cursorIndexOfBodypartImage);
                _item.setBodypart_image(_tmpBodypart_image);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int bodyPartCount() {
        // COUNT(*) yields one row even for an empty table, giving 0; the else branch covers a
        // cursor that has no row at all.
        final String _sql = "SELECT COUNT(*) FROM Bodyparts";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the exercises of one body part as a list; a null id binds NULL, matches nothing and
    // gives an empty list.
    @Override
    public List<Exercise> getAllExercise(String bodyPartID) {
        final String _sql = "SELECT * FROM Exercise WHERE bodypart_id = ?";
        // The 1 is the number of bind arguments the pooled query must hold, matching the single
        // placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bodyPartID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bodyPartID);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfBodypartId = _cursor.getColumnIndexOrThrow("bodypart_id");
            final int _cursorIndexOfBodypartTitle = _cursor.getColumnIndexOrThrow("bodypart_title");
            final int _cursorIndexOfExerciseTitle = _cursor.getColumnIndexOrThrow("exercise_title");
            final int _cursorIndexOfExerciseName = _cursor.getColumnIndexOrThrow("exercise_name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfExerciseSets = _cursor.getColumnIndexOrThrow("exercise_sets");
            final int _cursorIndexOfExerciseRest = _cursor.getColumnIndexOrThrow("exercise_rest");
            final int _cursorIndexOfExerciseEquipment = _cursor.getColumnIndexOrThrow("exercise_equipment");
            final int _cursorIndexOfExerciseLevel = _cursor.getColumnIndexOrThrow("exercise_level");
            final int _cursorIndexOfExerciseImage = _cursor.getColumnIndexOrThrow("exercise_image");
            final int _cursorIndexOfExerciseImage3 = _cursor.getColumnIndexOrThrow("exercise_image3");
            final int _cursorIndexOfExerciseImage4 = _cursor.getColumnIndexOrThrow("exercise_image4");
            final int _cursorIndexOfExerciseVideo = _cursor.getColumnIndexOrThrow("exercise_video");
            final int _cursorIndexOfExerciseTips = _cursor.getColumnIndexOrThrow("exercise_tips");
            final int _cursorIndexOfExerciseInstructions = _cursor.getColumnIndexOrThrow("exercise_instructions");
            final int _cursorIndexOfDownloadedPath = _cursor.getColumnIndexOrThrow("downloaded_path");
            final int _cursorIndexOfIsPaid = _cursor.getColumnIndexOrThrow("is_paid");
            final List<Exercise> _result = new ArrayList<Exercise>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Exercise _item;
                _item = new Exercise();
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _item.setExercise_id(_tmpExercise_id);
                final String _tmpBodypart_id;
                _tmpBodypart_id = _cursor.getString(_cursorIndexOfBodypartId);
                _item.setBodypart_id(_tmpBodypart_id);
                final String _tmpBodypart_title;
                _tmpBodypart_title = _cursor.getString(_cursorIndexOfBodypartTitle);
                _item.setBodypart_title(_tmpBodypart_title);
                final String _tmpExercise_title;
                _tmpExercise_title = _cursor.getString(_cursorIndexOfExerciseTitle);
                _item.setExercise_title(_tmpExercise_title);
                final String _tmpExercise_name;
                _tmpExercise_name = _cursor.getString(_cursorIndexOfExerciseName);
                _item.setExercise_name(_tmpExercise_name);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpExercise_sets;
                _tmpExercise_sets = _cursor.getString(_cursorIndexOfExerciseSets);
                _item.setExercise_sets(_tmpExercise_sets);
                final String _tmpExercise_rest;
                _tmpExercise_rest = _cursor.getString(_cursorIndexOfExerciseRest);
                _item.setExercise_rest(_tmpExercise_rest);
                final String _tmpExercise_equipment;
                _tmpExercise_equipment = _cursor.getString(_cursorIndexOfExerciseEquipment);
                _item.setExercise_equipment(_tmpExercise_equipment);
                final String _tmpExercise_level;
                _tmpExercise_level = _cursor.getString(_cursorIndexOfExerciseLevel);
                _item.setExercise_level(_tmpExercise_level);
                final String _tmpExercise_image;
                _tmpExercise_image = _cursor.getString(_cursorIndexOfExerciseImage);
                _item.setExercise_image(_tmpExercise_image);
                final String _tmpExercise_image3;
                _tmpExercise_image3 = _cursor.getString(_cursorIndexOfExerciseImage3);
                _item.setExercise_image3(_tmpExercise_image3);
                final String _tmpExercise_image4;
                _tmpExercise_image4 = _cursor.getString(_cursorIndexOfExerciseImage4);
                _item.setExercise_image4(_tmpExercise_image4);
                final String _tmpExercise_video;
                _tmpExercise_video = _cursor.getString(_cursorIndexOfExerciseVideo);
                _item.setExercise_video(_tmpExercise_video);
                final String _tmpExercise_tips;
                _tmpExercise_tips = _cursor.getString(_cursorIndexOfExerciseTips);
                _item.setExercise_tips(_tmpExercise_tips);
                final String _tmpExercise_instructions;
                _tmpExercise_instructions = _cursor.getString(_cursorIndexOfExerciseInstructions);
                _item.setExercise_instructions(_tmpExercise_instructions);
                final String _tmpDownloaded_path;
                _tmpDownloaded_path = _cursor.getString(_cursorIndexOfDownloadedPath);
                _item.setDownloaded_path(_tmpDownloaded_path);
                final String _tmpIs_paid;
                _tmpIs_paid = _cursor.getString(_cursorIndexOfIsPaid);
                _item.setIs_paid(_tmpIs_paid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int exerciseCount() {
        // Counts every exercise across all body parts, not one body part's exercises.
        final String _sql = "SELECT COUNT(*) FROM Exercise";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first matching exercise or null when none matches; if several rows share the id,
    // only the first one the cursor gives is returned.
    @Override
    public Exercise getExercise(String exercise_id) {
        final String _sql = "SELECT * FROM Exercise WHERE exercise_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (exercise_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, exercise_id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfBodypartId = _cursor.getColumnIndexOrThrow("bodypart_id");
            final int _cursorIndexOfBodypartTitle = _cursor.getColumnIndexOrThrow("bodypart_title");
            final int _cursorIndexOfExerciseTitle = _cursor.getColumnIndexOrThrow("exercise_title");
            final int _cursorIndexOfExerciseName = _cursor.getColumnIndexOrThrow("exercise_name");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfExerciseSets = _cursor.getColumnIndexOrThrow("exercise_sets");
            final int _cursorIndexOfExerciseRest = _cursor.getColumnIndexOrThrow("exercise_rest");
            final int _cursorIndexOfExerciseEquipment = _cursor.getColumnIndexOrThrow("exercise_equipment");
            final int _cursorIndexOfExerciseLevel = _cursor.getColumnIndexOrThrow("exercise_level");
            final int _cursorIndexOfExerciseImage = _cursor.getColumnIndexOrThrow("exercise_image");
            final int _cursorIndexOfExerciseImage3 = _cursor.getColumnIndexOrThrow("exercise_image3");
            final int _cursorIndexOfExerciseImage4 = _cursor.getColumnIndexOrThrow("exercise_image4");
            final int _cursorIndexOfExerciseVideo = _cursor.getColumnIndexOrThrow("exercise_video");
            final int _cursorIndexOfExerciseTips = _cursor.getColumnIndexOrThrow("exercise_tips");
            final int _cursorIndexOfExerciseInstructions = _cursor.getColumnIndexOrThrow("exercise_instructions");
            final int _cursorIndexOfDownloadedPath = _cursor.getColumnIndexOrThrow("downloaded_path");
            final int _cursorIndexOfIsPaid = _cursor.getColumnIndexOrThrow("is_paid");
            final Exercise _result;
            // moveToFirst is false on an empty result, which sends the method to the null branch.
            if(_cursor.moveToFirst()) {
                _result = new Exercise();
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _result.setExercise_id(_tmpExercise_id);
                final String _tmpBodypart_id;
                _tmpBodypart_id = _cursor.getString(_cursorIndexOfBodypartId);
                _result.setBodypart_id(_tmpBodypart_id);
                final String _tmpBodypart_title;
                _tmpBodypart_title = _cursor.getString(_cursorIndexOfBodypartTitle);
                _result.setBodypart_title(_tmpBodypart_title);
                final String _tmpExercise_title;
                _tmpExercise_title = _cursor.getString(_cursorIndexOfExerciseTitle);
                _result.setExercise_title(_tmpExercise_title);
                final String _tmpExercise_name;
                _tmpExercise_name = _cursor.getString(_cursorIndexOfExerciseName);
                _result.setExercise_name(_tmpExercise_name);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpExercise_sets;
                _tmpExercise_sets = _cursor.getString(_cursorIndexOfExerciseSets);
                _result.setExercise_sets(_tmpExercise_sets);
                final String _tmpExercise_rest;
                _tmpExercise_rest = _cursor.getString(_cursorIndexOfExerciseRest);
                _result.setExercise_rest(_tmpExercise_rest);
                final String _tmpExercise_equipment;
                _tmpExercise_equipment = _cursor.getString(_cursorIndexOfExerciseEquipment);
                _result.setExercise_equipment(_tmpExercise_equipment);
                final String _tmpExercise_level;
                _tmpExercise_level = _cursor.getString(_cursorIndexOfExerciseLevel);
                _result.setExercise_level(_tmpExercise_level);
                final String _tmpExercise_image;
                _tmpExercise_image = _cursor.getString(_cursorIndexOfExerciseImage);
                _result.setExercise_image(_tmpExercise_image);
                final String _tmpExercise_image3;
                _tmpExercise_image3 = _cursor.getString(_cursorIndexOfExerciseImage3);
                _result.setExercise_image3(_tmpExercise_image3);
                final String _tmpExercise_image4;
                _tmpExercise_image4 = _cursor.getString(_cursorIndexOfExerciseImage4);
                _result.setExercise_image4(_tmpExercise_image4);
                final String _tmpExercise_video;
                _tmpExercise_video = _cursor.getString(_cursorIndexOfExerciseVideo);
                _result.setExercise_video(_tmpExercise_video);
                final String _tmpExercise_tips;
                _tmpExercise_tips = _cursor.getString(_cursorIndexOfExerciseTips);
                _result.setExercise_tips(_tmpExercise_tips);
                final String _tmpExercise_instructions;
                _tmpExercise_instructions = _cursor.getString(_cursorIndexOfExerciseInstructions);
                _result.setExercise_instructions(_tmpExercise_instructions);
                final String _tmpDownloaded_path;
                _tmpDownloaded_path = _cursor.getString(_cursorIndexOfDownloadedPath);
                _result.setDownloaded_path(_tmpDownloaded_path);
                final String _tmpIs_paid;
                _tmpIs_paid = _cursor.getString(_cursorIndexOfIsPaid);
                _result.setIs_paid(_tmpIs_paid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Matches on date and exercise id only, not type, so when one exercise has entries of several
    // types on a date just the first one the cursor gives is returned; checkByDate adds type to
    // the match.
    @Override
    public History getHistoryByDate(String date, String id) {
        final String _sql = "SELECT * FROM History WHERE date=? AND exercise_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
            final History _result;
            if(_cursor.moveToFirst()) {
                _result = new History();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _result.setExercise_id(_tmpExercise_id);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _result.setData(_tmpData);
                final boolean _tmpIsEditable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                // Any nonzero stored value becomes true; e.g. 1 gives true and 0 gives false.
                _tmpIsEditable = _tmp != 0;
                _result.setEditable(_tmpIsEditable);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // This overload returns every entry for a date, all exercises and types, as a list that is
    // empty when none match.
    @Override
    public List<History> getHistoryByDate(String date) {
        final String _sql = "SELECT * FROM History WHERE date=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
            final List<History> _result = new ArrayList<History>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final History _item;
                _item = new History();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _item.setExercise_id(_tmpExercise_id);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _item.setData(_tmpData);
                final boolean _tmpIsEditable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                _tmpIsEditable = _tmp != 0;
                _item.setEditable(_tmpIsEditable);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every date's entries for one exercise and type; null for either argument binds NULL
    // and yields an empty list.
    @Override
    public List<History> getHistoryAll(String id, String type) {
        final String _sql = "SELECT * FROM History WHERE exercise_id=? AND type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
            final List<History> _result = new ArrayList<History>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final History _item;
                _item = new History();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _item.setExercise_id(_tmpExercise_id);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _item.setData(_tmpData);
                final boolean _tmpIsEditable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                _tmpIsEditable = _tmp != 0;
                _item.setEditable(_tmpIsEditable);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<History> getHistory() {
        // GROUP BY date makes one row per distinct date; SQLite fills the other columns from one
        // row of each group without saying which, so id, exercise_id, type and data of each item
        // come from an arbitrary entry of that date.
        final String _sql = "SELECT * FROM History GROUP BY date";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
            final List<History> _result = new ArrayList<History>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final History _item;
                _item = new History();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _item.setExercise_id(_tmpExercise_id);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _item.setData(_tmpData);
                final boolean _tmpIsEditable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                _tmpIsEditable = _tmp != 0;
                _item.setEditable(_tmpIsEditable);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the entry that matches all three of date, exercise id and type, or null when none
    // does, so a caller can check for an existing row before choosing insertHistory or
    // updateHistory.
    @Override
    public History checkByDate(String date, String id, String type) {
        final String _sql = "SELECT * FROM History WHERE date=? AND exercise_id=? AND type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 3;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
            final History _result;
            if(_cursor.moveToFirst()) {
                _result = new History();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _result.setExercise_id(_tmpExercise_id);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _result.setData(_tmpData);
                final boolean _tmpIsEditable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
                _tmpIsEditable = _tmp != 0;
                _result.setEditable(_tmpIsEditable);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every interval with its flag decoded from 1 or 0; no ORDER BY, so order is as SQLite
    // returns it.
    @Override
    public List<Intervals> getAllInterval() {
        final String _sql = "SELECT * FROM Intervals";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
            final int _cursorIndexOfWorkTimeMillis = _cursor.getColumnIndexOrThrow("workTimeMillis");
            final int _cursorIndexOfRestTime = _cursor.getColumnIndexOrThrow("restTime");
            final int _cursorIndexOfRestTimeMillis = _cursor.getColumnIndexOrThrow("restTimeMillis");
            final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final List<Intervals> _result = new ArrayList<Intervals>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Intervals _item;
                _item = new Intervals();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWorkTime;
                _tmpWorkTime = _cursor.getString(_cursorIndexOfWorkTime);
                _item.setWorkTime(_tmpWorkTime);
                final String _tmpWorkTimeMillis;
                _tmpWorkTimeMillis = _cursor.getString(_cursorIndexOfWorkTimeMillis);
                _item.setWorkTimeMillis(_tmpWorkTimeMillis);
                final String _tmpRestTime;
                _tmpRestTime = _cursor.getString(_cursorIndexOfRestTime);
                _item.setRestTime(_tmpRestTime);
                final String _tmpRestTimeMillis;
                _tmpRestTimeMillis = _cursor.getString(_cursorIndexOfRestTimeMillis);
                _item.setRestTimeMillis(_tmpRestTimeMillis);
                final String _tmpRound;
                _tmpRound = _cursor.getString(_cursorIndexOfRound);
                _item.setRound(_tmpRound);
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                _item.setSelected(_tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Passing true looks for a selected interval, false for an unselected one, and null binds
    // NULL, which matches no row, so the method returns null. Only the first matching row is
    // returned even when several match.
    @Override
    public Intervals getSelectedInterval(Boolean status) {
        final String _sql = "SELECT * FROM Intervals WHERE isSelected=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A boxed Integer keeps a null status as null, so it can be bound with bindNull instead of
        // turned into 0.
        final Integer _tmp;
        if (status == null) {
            _tmp = null;
        } else {
            _tmp = status ? 1 : 0;
        }
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
            final int _cursorIndexOfWorkTimeMillis = _cursor.getColumnIndexOrThrow("workTimeMillis");
            final int _cursorIndexOfRestTime = _cursor.getColumnIndexOrThrow("restTime");
            final int _cursorIndexOfRestTimeMillis = _cursor.getColumnIndexOrThrow("restTimeMillis");
            final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
            final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
            final Intervals _result;
            if(_cursor.moveToFirst()) {
                _result = new Intervals();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpWorkTime;
                _tmpWorkTime = _cursor.getString(_cursorIndexOfWorkTime);
                _result.setWorkTime(_tmpWorkTime);
                final String _tmpWorkTimeMillis;
                _tmpWorkTimeMillis = _cursor.getString(_cursorIndexOfWorkTimeMillis);
                _result.setWorkTimeMillis(_tmpWorkTimeMillis);
                final String _tmpRestTime;
                _tmpRestTime = _cursor.getString(_cursorIndexOfRestTime);
                _result.setRestTime(_tmpRestTime);
                final String _tmpRestTimeMillis;
                _tmpRestTimeMillis = _cursor.getString(_cursorIndexOfRestTimeMillis);
                _result.setRestTimeMillis(_tmpRestTimeMillis);
                final String _tmpRound;
                _tmpRound = _cursor.getString(_cursorIndexOfRound);
                _result.setRound(_tmpRound);
                final boolean _tmpIsSelected;
                // Named _tmp_1 because _tmp already holds the bound status in this method.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_1 != 0;
                _result.setSelected(_tmpIsSelected);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first stored video for the exercise, or null when none is stored; later rows for
    // the same exercise are not read.
    @Override
    public Videos getVideos(String exercise_id) {
        final String _sql = "SELECT * FROM Videos WHERE exercise_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (exercise_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, exercise_id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfExerciseId = _cursor.getColumnIndexOrThrow("exercise_id");
            final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
            final Videos _result;
            if(_cursor.moveToFirst()) {
                _result = new Videos();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpExercise_id;
                _tmpExercise_id = _cursor.getString(_cursorIndexOfExerciseId);
                _result.setExercise_id(_tmpExercise_id);
                final String _tmpPath;
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
                _result.setPath(_tmpPath);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every settings row as a list, empty if none has been stored; the single-field
    // updates only ever touch the row with id 0.
    @Override
    public List<AppConfig> getAppConfig() {
        final String _sql = "SELECT * FROM AppConfig";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsDailyEnable = _cursor.getColumnIndexOrThrow("isDailyEnable");
            final int _cursorIndexOfIsRoutineEnable = _cursor.getColumnIndexOrThrow("isRoutineEnable");
            final int _cursorIndexOfDailyTime = _cursor.getColumnIndexOrThrow("dailyTime");
            final int _cursorIndexOfRoutineTime = _cursor.getColumnIndexOrThrow("routineTime");
            final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
            final int _cursorIndexOfLastActiveTime = _cursor.getColumnIndexOrThrow("lastActiveTime");
            final int _cursorIndexOfActiveSound = _cursor.getColumnIndexOrThrow("activeSound");
            final List<AppConfig> _result = new ArrayList<AppConfig>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppConfig _item;
                _item = new AppConfig();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final boolean _tmpIsDailyEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDailyEnable);
                _tmpIsDailyEnable = _tmp != 0;
                _item.setDailyEnable(_tmpIsDailyEnable);
                final boolean _tmpIsRoutineEnable;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoutineEnable);
                _tmpIsRoutineEnable = _tmp_1 != 0;
                _item.setRoutineEnable(_tmpIsRoutineEnable);
                final String _tmpDailyTime;
                _tmpDailyTime = _cursor.getString(_cursorIndexOfDailyTime);
                _item.setDailyTime(_tmpDailyTime);
                final String _tmpRoutineTime;
                _tmpRoutineTime = _cursor.getString(_cursorIndexOfRoutineTime);
                _item.setRoutineTime(_tmpRoutineTime);
                final String _tmpDays;
                _tmpDays = _cursor.getString(_cursorIndexOfDays);
                _item.setDays(_tmpDays);
                final String _tmpLastActiveTime;
                _tmpLastActiveTime = _cursor.getString(_cursorIndexOfLastActiveTime);
                _item.setLastActiveTime(_tmpLastActiveTime);
                final String _tmpActiveSound;
                _tmpActiveSound = _cursor.getString(_cursorIndexOfActiveSound);
                _item.setActiveSound(_tmpActiveSound);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Workouts> getWorkoutPlans() {
        // GROUP BY workout_title gives one row per distinct title, with the other columns taken
        // from an arbitrary row of that title; e.g. three rows titled the same become one Workouts
        // item whose id and workout_day come from one of them.
        final String _sql = "SELECT * FROM Workouts GROUP BY workout_title";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWorkoutId = _cursor.getColumnIndexOrThrow("workout_id");
            final int _cursorIndexOfWorkoutTitle = _cursor.getColumnIndexOrThrow("workout_title");
            final int _cursorIndexOfWorkoutDescription = _cursor.getColumnIndexOrThrow("workout_description");
            final int _cursorIndexOfWorkoutGoal = _cursor.getColumnIndexOrThrow("workout_goal");
            final int _cursorIndexOfWorkoutLevel = _cursor.getColumnIndexOrThrow("workout_level");
            final int _cursorIndexOfWorkoutDuration = _cursor.getColumnIndexOrThrow("workout_duration");
            final int _cursorIndexOfWorkoutStatus = _cursor.getColumnIndexOrThrow("workout_status");
            final int _cursorIndexOfWorkoutImage = _cursor.getColumnIndexOrThrow("workout_image");
            final int _cursorIndexOfWorkoutDay = _cursor.getColumnIndexOrThrow("workout_day");
            final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw");
            final List<Workouts> _result = new ArrayList<Workouts>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Workouts _item;
                _item = new Workouts();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWorkout_id;
                _tmpWorkout_id = _cursor.getString(_cursorIndexOfWorkoutId);
                _item.setWorkout_id(_tmpWorkout_id);
                final String _tmpWorkout_title;
                _tmpWorkout_title = _cursor.getString(_cursorIndexOfWorkoutTitle);
                _item.setWorkout_title(_tmpWorkout_title);
                final String _tmpWorkout_description;
                _tmpWorkout_description = _cursor.getString(_cursorIndexOfWorkoutDescription);
                _item.setWorkout_description(_tmpWorkout_description);
                final String _tmpWorkout_goal;
                _tmpWorkout_goal = _cursor.getString(_cursorIndexOfWorkoutGoal);
                _item.setWorkout_goal(_tmpWorkout_goal);
                final String _tmpWorkout_level;
                _tmpWorkout_level = _cursor.getString(_cursorIndexOfWorkoutLevel);
                _item.setWorkout_level(_tmpWorkout_level);
                final String _tmpWorkout_duration;
                _tmpWorkout_duration = _cursor.getString(_cursorIndexOfWorkoutDuration);
                _item.setWorkout_duration(_tmpWorkout_duration);
                final String _tmpWorkout_status;
                _tmpWorkout_status = _cursor.getString(_cursorIndexOfWorkoutStatus);
                _item.setWorkout_status(_tmpWorkout_status);
                final String _tmpWorkout_image;
                _tmpWorkout_image = _cursor.getString(_cursorIndexOfWorkoutImage);
                _item.setWorkout_image(_tmpWorkout_image);
                final int _tmpWorkout_day;
                _tmpWorkout_day = _cursor.getInt(_cursorIndexOfWorkoutDay);
                _item.setWorkout_day(_tmpWorkout_day);
                final String _tmpRaw;
                _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
                _item.setRaw(_tmpRaw);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row with the given title, one per stored row; no ORDER BY, so the order of
    // days is not set by the query.
    @Override
    public List<Workouts> getWorkoutWeek(String workout_title) {
        final String _sql = "SELECT * FROM Workouts WHERE workout_title=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (workout_title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workout_title);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWorkoutId = _cursor.getColumnIndexOrThrow("workout_id");
            final int _cursorIndexOfWorkoutTitle = _cursor.getColumnIndexOrThrow("workout_title");
            final int _cursorIndexOfWorkoutDescription = _cursor.getColumnIndexOrThrow("workout_description");
            final int _cursorIndexOfWorkoutGoal = _cursor.getColumnIndexOrThrow("workout_goal");
            final int _cursorIndexOfWorkoutLevel = _cursor.getColumnIndexOrThrow("workout_level");
            final int _cursorIndexOfWorkoutDuration = _cursor.getColumnIndexOrThrow("workout_duration");
            final int _cursorIndexOfWorkoutStatus = _cursor.getColumnIndexOrThrow("workout_status");
            final int _cursorIndexOfWorkoutImage = _cursor.getColumnIndexOrThrow("workout_image");
            final int _cursorIndexOfWorkoutDay = _cursor.getColumnIndexOrThrow("workout_day");
            final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw");
            final List<Workouts> _result = new ArrayList<Workouts>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Workouts _item;
                _item = new Workouts();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWorkout_id;
                _tmpWorkout_id = _cursor.getString(_cursorIndexOfWorkoutId);
                _item.setWorkout_id(_tmpWorkout_id);
                final String _tmpWorkout_title;
                _tmpWorkout_title = _cursor.getString(_cursorIndexOfWorkoutTitle);
                _item.setWorkout_title(_tmpWorkout_title);
                final String _tmpWorkout_description;
                _tmpWorkout_description = _cursor.getString(_cursorIndexOfWorkoutDescription);
                _item.setWorkout_description(_tmpWorkout_description);
                final String _tmpWorkout_goal;
                _tmpWorkout_goal = _cursor.getString(_cursorIndexOfWorkoutGoal);
                _item.setWorkout_goal(_tmpWorkout_goal);
                final String _tmpWorkout_level;
                _tmpWorkout_level = _cursor.getString(_cursorIndexOfWorkoutLevel);
                _item.setWorkout_level(_tmpWorkout_level);
                final String _tmpWorkout_duration;
                _tmpWorkout_duration = _cursor.getString(_cursorIndexOfWorkoutDuration);
                _item.setWorkout_duration(_tmpWorkout_duration);
                final String _tmpWorkout_status;
                _tmpWorkout_status = _cursor.getString(_cursorIndexOfWorkoutStatus);
                _item.setWorkout_status(_tmpWorkout_status);
                final String _tmpWorkout_image;
                _tmpWorkout_image = _cursor.getString(_cursorIndexOfWorkoutImage);
                _item.setWorkout_image(_tmpWorkout_image);
                final int _tmpWorkout_day;
                _tmpWorkout_day = _cursor.getInt(_cursorIndexOfWorkoutDay);
                _item.setWorkout_day(_tmpWorkout_day);
                final String _tmpRaw;
                _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
                _item.setRaw(_tmpRaw);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one custom workout by its numeric id and returns null when no row has that id.
    @Override
    public CustomWorkout getCustomWorkout(long id) {
        final String _sql = "SELECT * FROM CustomWorkout WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWorkoutName = _cursor.getColumnIndexOrThrow("workout_name");
            // The column is days while the setter is setDay, mirroring how the adapter binds
            // getDay into days.
            final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("days");
            final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw");
            final CustomWorkout _result;
            if(_cursor.moveToFirst()) {
                _result = new CustomWorkout();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpWorkout_name;
                _tmpWorkout_name = _cursor.getString(_cursorIndexOfWorkoutName);
                _result.setWorkout_name(_tmpWorkout_name);
                final String _tmpDay;
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
                _result.setDay(_tmpDay);
                final String _tmpRaw;
                _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
                _result.setRaw(_tmpRaw);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // This overload returns all custom workouts, an empty list when none are stored.
    @Override
    public List<CustomWorkout> getCustomWorkout() {
        final String _sql = "SELECT * FROM CustomWorkout";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWorkoutName = _cursor.getColumnIndexOrThrow("workout_name");
            final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("days");
            final int _cursorIndexOfRaw = _cursor.getColumnIndexOrThrow("raw");
            final List<CustomWorkout> _result = new ArrayList<CustomWorkout>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomWorkout _item;
                _item = new CustomWorkout();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWorkout_name;
                _tmpWorkout_name = _cursor.getString(_cursorIndexOfWorkoutName);
                _item.setWorkout_name(_tmpWorkout_name);
                final String _tmpDay;
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
                _item.setDay(_tmpDay);
                final String _tmpRaw;
                _tmpRaw = _cursor.getString(_cursorIndexOfRaw);
                _item.setRaw(_tmpRaw);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The id comes in as a string and is bound as text against the id column; the first matching
    // row is returned, or null when none matches.
    @Override
    public CustomExercise getCustomExercise(String id) {
        final String _sql = "SELECT * FROM CustomExercise WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfExerciseName = _cursor.getColumnIndexOrThrow("exercise_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfMuscles = _cursor.getColumnIndexOrThrow("muscles");
            final int _cursorIndexOfReps = _cursor.getColumnIndexOrThrow("reps");
            final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
            final CustomExercise _result;
            if(_cursor.moveToFirst()) {
                _result = new CustomExercise();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpExercise_name;
                _tmpExercise_name = _cursor.getString(_cursorIndexOfExerciseName);
                _result.setExercise_name(_tmpExercise_name);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.setDescription(_tmpDescription);
                final String _tmpMuscles;
                _tmpMuscles = _cursor.getString(_cursorIndexOfMuscles);
                _result.setMuscles(_tmpMuscles);
                final String _tmpReps;
                _tmpReps = _cursor.getString(_cursorIndexOfReps);
                _result.setReps(_tmpReps);
                final String _tmpImages;
                _tmpImages = _cursor.getString(_cursorIndexOfImages);
                _result.setImages(_tmpImages);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The id argument is matched against diet_category, so this returns every recipe in one
    // category, or an empty list.
    @Override
    public List<Nutrition> getNutrition(String id) {
        final String _sql = "SELECT * FROM Nutrition WHERE diet_category =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfDietId = _cursor.getColumnIndexOrThrow("diet_id");
            final int _cursorIndexOfDietTitle = _cursor.getColumnIndexOrThrow("diet_title");
            final int _cursorIndexOfDietDescription = _cursor.getColumnIndexOrThrow("diet_description");
            final int _cursorIndexOfDietIngredients = _cursor.getColumnIndexOrThrow("diet_ingredients");
            final int _cursorIndexOfDietCategory = _cursor.getColumnIndexOrThrow("diet_category");
            final int _cursorIndexOfDietDirections = _cursor.getColumnIndexOrThrow("diet_directions");
            final int _cursorIndexOfDietTime = _cursor.getColumnIndexOrThrow("diet_time");
            final int _cursorIndexOfDietServings = _cursor.getColumnIndexOrThrow("diet_servings");
            final int _cursorIndexOfDietImage = _cursor.getColumnIndexOrThrow("diet_image");
            final List<Nutrition> _result = new ArrayList<Nutrition>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Nutrition _item;
                _item = new Nutrition();
                final String _tmpDiet_id;
                _tmpDiet_id = _cursor.getString(_cursorIndexOfDietId);
                _item.setDiet_id(_tmpDiet_id);
                final String _tmpDiet_title;
                _tmpDiet_title = _cursor.getString(_cursorIndexOfDietTitle);
                _item.setDiet_title(_tmpDiet_title);
                final String _tmpDiet_description;
                _tmpDiet_description = _cursor.getString(_cursorIndexOfDietDescription);
                _item.setDiet_description(_tmpDiet_description);
                final String _tmpDiet_ingredients;
                _tmpDiet_ingredients = _cursor.getString(_cursorIndexOfDietIngredients);
                _item.setDiet_ingredients(_tmpDiet_ingredients);
                final String _tmpDiet_category;
                _tmpDiet_category = _cursor.getString(_cursorIndexOfDietCategory);
                _item.setDiet_category(_tmpDiet_category);
                final String _tmpDiet_directions;
                _tmpDiet_directions = _cursor.getString(_cursorIndexOfDietDirections);
                _item.setDiet_directions(_tmpDiet_directions);
                final String _tmpDiet_time;
                _tmpDiet_time = _cursor.getString(_cursorIndexOfDietTime);
                _item.setDiet_time(_tmpDiet_time);
                final String _tmpDiet_servings;
                _tmpDiet_servings = _cursor.getString(_cursorIndexOfDietServings);
                _item.setDiet_servings(_tmpDiet_servings);
                final String _tmpDiet_image;
                _tmpDiet_image = _cursor.getString(_cursorIndexOfDietImage);
                _item.setDiet_image(_tmpDiet_image);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The first argument is matched against diet_category and the second, day, against
    // diet_servings; both must match, and a null in either gives an empty list.
    @Override
    public List<Nutrition> getNutrition(String id, String day) {
        final String _sql = "SELECT * FROM Nutrition WHERE diet_category =? AND diet_servings = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (day == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, day);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfDietId = _cursor.getColumnIndexOrThrow("diet_id");
            final int _cursorIndexOfDietTitle = _cursor.getColumnIndexOrThrow("diet_title");
            final int _cursorIndexOfDietDescription = _cursor.getColumnIndexOrThrow("diet_description");
            final int _cursorIndexOfDietIngredients = _cursor.getColumnIndexOrThrow("diet_ingredients");
            final int _cursorIndexOfDietCategory = _cursor.getColumnIndexOrThrow("diet_category");
            final int _cursorIndexOfDietDirections = _cursor.getColumnIndexOrThrow("diet_directions");
            final int _cursorIndexOfDietTime = _cursor.getColumnIndexOrThrow("diet_time");
            final int _cursorIndexOfDietServings = _cursor.getColumnIndexOrThrow("diet_servings");
            final int _cursorIndexOfDietImage = _cursor.getColumnIndexOrThrow("diet_image");
            final List<Nutrition> _result = new ArrayList<Nutrition>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Nutrition _item;
                _item = new Nutrition();
                final String _tmpDiet_id;
                _tmpDiet_id = _cursor.getString(_cursorIndexOfDietId);
                _item.setDiet_id(_tmpDiet_id);
                final String _tmpDiet_title;
                _tmpDiet_title = _cursor.getString(_cursorIndexOfDietTitle);
                _item.setDiet_title(_tmpDiet_title);
                final String _tmpDiet_description;
                _tmpDiet_description = _cursor.getString(_cursorIndexOfDietDescription);
                _item.setDiet_description(_tmpDiet_description);
                final String _tmpDiet_ingredients;
                _tmpDiet_ingredients = _cursor.getString(_cursorIndexOfDietIngredients);
                _item.setDiet_ingredients(_tmpDiet_ingredients);
                final String _tmpDiet_category;
                _tmpDiet_category = _cursor.getString(_cursorIndexOfDietCategory);
                _item.setDiet_category(_tmpDiet_category);
                final String _tmpDiet_directions;
                _tmpDiet_directions = _cursor.getString(_cursorIndexOfDietDirections);
                _item.setDiet_directions(_tmpDiet_directions);
                final String _tmpDiet_time;
                _tmpDiet_time = _cursor.getString(_cursorIndexOfDietTime);
                _item.setDiet_time(_tmpDiet_time);
                final String _tmpDiet_servings;
                _tmpDiet_servings = _cursor.getString(_cursorIndexOfDietServings);
                _item.setDiet_servings(_tmpDiet_servings);
                final String _tmpDiet_image;
                _tmpDiet_image = _cursor.getString(_cursorIndexOfDietImage);
                _item.setDiet_image(_tmpDiet_image);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getVideosCount() {
        // Counts every stored video row; like the other counts it returns 0 for an empty table.
        final String _sql = "SELECT COUNT(*) FROM Videos";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
