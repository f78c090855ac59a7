/*
 * Defines the SQLite schema of the app's Room database and supplies the data-access helper for it.
 * createOpenHelper wraps a delegate in a RoomOpenHelper; the delegate creates, drops and checks
 * the eleven tables, and the finished open helper is built from the caller's configuration.
 * createInvalidationTracker names the same eleven tables, so change notifications cover each one.
 * clearAllTables empties them all in one transaction. dbHelper hands out a single lazily created
 * DBHelper_Impl bound to this database. The table list, column definitions, validation
 * expectations and identity hash must all agree, or opening an existing database fails.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database behind AppDatabase; every table name it knows appears in four places (create,
 * drop, validate, invalidation list) plus clearAllTables, and a table added to one of them must be
 * added to all.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached data-access helper, null until dbHelper() is first called; volatile so a thread that
   * sees it non-null outside the lock also sees a fully built object.
   */
  private volatile DBHelper dBHelper;

  /**
   * Builds the open helper that Room uses to reach the file; schema version 3 is passed to the
   * delegate, and the identity hash given to RoomOpenHelper is the same string written into
   * room_master_table below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's callbacks are driven by RoomOpenHelper: createAllTables on a new file,
    // validateMigration after migrations run, and onOpen once the database is ready.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Creates every entity table plus the master table on a fresh database; IF NOT EXISTS keeps
      // a rerun from failing when a table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text primary keys such as bodypart_id must be supplied by the caller on insert, unlike
        // the AUTOINCREMENT integer ids of History, Intervals, Videos and the workout tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BodyParts` (`bodypart_id` TEXT NOT NULL, `bodypart_title` TEXT, `bodypart_image` TEXT, PRIMARY KEY(`bodypart_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Exercise` (`exercise_id` TEXT NOT NULL, `bodypart_id` TEXT, `bodypart_title` TEXT, `exercise_title` TEXT, `exercise_name` TEXT, `type` TEXT, `exercise_sets` TEXT, `exercise_rest` TEXT, `exercise_equipment` TEXT, `exercise_level` TEXT, `exercise_image` TEXT, `exercise_image3` TEXT, `exercise_image4` TEXT, `exercise_video` TEXT, `exercise_tips` TEXT, `exercise_instructions` TEXT, `downloaded_path` TEXT, `is_paid` TEXT, PRIMARY KEY(`exercise_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `exercise_id` TEXT, `type` TEXT, `data` TEXT, `isEditable` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Intervals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workTime` TEXT, `workTimeMillis` TEXT, `restTime` TEXT, `restTimeMillis` TEXT, `round` TEXT, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exercise_id` TEXT, `path` TEXT)");
        // AppConfig's integer id is a plain primary key without AUTOINCREMENT, so its value comes
        // from the inserted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfig` (`id` INTEGER NOT NULL, `isDailyEnable` INTEGER NOT NULL, `isRoutineEnable` INTEGER NOT NULL, `dailyTime` TEXT, `routineTime` TEXT, `days` TEXT, `lastActiveTime` TEXT, `activeSound` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT, `workout_title` TEXT, `workout_description` TEXT, `workout_goal` TEXT, `workout_level` TEXT, `workout_duration` TEXT, `workout_status` TEXT, `workout_image` TEXT, `workout_day` INTEGER NOT NULL, `raw` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomWorkout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_name` TEXT, `days` TEXT, `raw` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomExercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exercise_name` TEXT, `description` TEXT, `muscles` TEXT, `reps` TEXT, `images` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Nutrition` (`diet_id` TEXT NOT NULL, `diet_title` TEXT, `diet_description` TEXT, `diet_ingredients` TEXT, `diet_category` TEXT, `diet_directions` TEXT, `diet_time` TEXT, `diet_servings` TEXT, `diet_image` TEXT, PRIMARY KEY(`diet_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomDefaultWorkout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_name` TEXT, `days` TEXT, `raw` TEXT)");
        // room_master_table is outside the entity list and is not dropped, cleared or validated by
        // the methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one hash row, overwriting it rather
        // than adding a second when this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0035b0acff7686b7c47a8110ee7b1817\")");
      }

      // Removes the eleven entity tables but leaves room_master_table; Room pairs this with
      // createAllTables when it rebuilds the schema destructively.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BodyParts`");
        _db.execSQL("DROP TABLE IF EXISTS `Exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `History`");
        _db.execSQL("DROP TABLE IF EXISTS `Intervals`");
        _db.execSQL("DROP TABLE IF EXISTS `Videos`");
        _db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `Workouts`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomWorkout`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomExercise`");
        _db.execSQL("DROP TABLE IF EXISTS `Nutrition`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomDefaultWorkout`");
      }

      // Runs after the tables are first created and forwards to each registered callback in
      // registration order; mCallbacks is null when no callbacks were added, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the database before starting the invalidation tracker and before the callbacks, so
      // code in those steps that reaches the database through the outer class finds it set.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations and checks each table against the shape that createAllTables would
      // produce; the first mismatch throws IllegalStateException listing expected and found
      // schemas, which stops the database from opening.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // In each TableInfo.Column the third argument is the NOT NULL flag and the fourth is the
        // column's position in the primary key, 0 for non-key columns; bodypart_id is (TEXT, true,
        // 1) because it is the sole key and declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBodyParts = new HashMap<String, TableInfo.Column>(3);
        _columnsBodyParts.put("bodypart_id", new TableInfo.Column("bodypart_id", "TEXT", true, 1));
        _columnsBodyParts.put("bodypart_title", new TableInfo.Column("bodypart_title", "TEXT", false, 0));
        _columnsBodyParts.put("bodypart_image", new TableInfo.Column("bodypart_image", "TEXT", false, 0));
        // Empty foreign-key and index sets mean the table must have none; an index added by a
        // migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBodyParts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBodyParts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBodyParts = new TableInfo("BodyParts", _columnsBodyParts, _foreignKeysBodyParts, _indicesBodyParts);
        // Reads the live table's columns, keys and indices from the database so they can be
        // compared with the expected description.
        final TableInfo _existingBodyParts = TableInfo.read(_db, "BodyParts");
        if (! _infoBodyParts.equals(_existingBodyParts)) {
          throw new IllegalStateException("Migration didn't properly handle BodyParts(com.bridavik.sbfitness.DBUtils.BodyParts).\n"
                  + " Expected:\n" + _infoBodyParts + "\n"
                  + " Found:\n" + _existingBodyParts);
        }
        // Map capacity 18 equals the Exercise column count; a column added to the CREATE statement
        // but not here, or the reverse, makes equals fail.
        final HashMap<String, TableInfo.Column> _columnsExercise = new HashMap<String, TableInfo.Column>(18);
        _columnsExercise.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 1));
        _columnsExercise.put("bodypart_id", new TableInfo.Column("bodypart_id", "TEXT", false, 0));
        _columnsExercise.put("bodypart_title", new TableInfo.Column("bodypart_title", "TEXT", false, 0));
        _columnsExercise.put("exercise_title", new TableInfo.Column("exercise_title", "TEXT", false, 0));
        _columnsExercise.put("exercise_name", new TableInfo.Column("exercise_name", "TEXT", false, 0));
        _columnsExercise.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsExercise.put("exercise_sets", new TableInfo.Column("exercise_sets", "TEXT", false, 0));
        _columnsExercise.put("exercise_rest", new TableInfo.Column("exercise_rest", "TEXT", false, 0));
        _columnsExercise.put("exercise_equipment", new TableInfo.Column("exercise_equipment", "TEXT", false, 0));
        _columnsExercise.put("exercise_level", new TableInfo.Column("exercise_level", "TEXT", false, 0));
        _columnsExercise.put("exercise_image", new TableInfo.Column("exercise_image", "TEXT", false, 0));
        _columnsExercise.put("exercise_image3", new TableInfo.Column("exercise_image3", "TEXT", false, 0));
        _columnsExercise.put("exercise_image4", new TableInfo.Column("exercise_image4", "TEXT", false, 0));
        _columnsExercise.put("exercise_video", new TableInfo.Column("exercise_video", "TEXT", false, 0));
        _columnsExercise.put("exercise_tips", new TableInfo.Column("exercise_tips", "TEXT", false, 0));
        _columnsExercise.put("exercise_instructions", new TableInfo.Column("exercise_instructions", "TEXT", false, 0));
        _columnsExercise.put("downloaded_path", new TableInfo.Column("downloaded_path", "TEXT", false, 0));
        _columnsExercise.put("is_paid", new TableInfo.Column("is_paid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercise = new TableInfo("Exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final TableInfo _existingExercise = TableInfo.read(_db, "Exercise");
        if (! _infoExercise.equals(_existingExercise)) {
          throw new IllegalStateException("Migration didn't properly handle Exercise(com.bridavik.sbfitness.DBUtils.Exercise).\n"
                  + " Expected:\n" + _infoExercise + "\n"
                  + " Found:\n" + _existingExercise);
        }
        // History: only id and isEditable are non-null, matching INTEGER NOT NULL in
        // createAllTables; isEditable is (INTEGER, true, 0), not-null yet not part of the key.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsHistory.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", false, 0));
        _columnsHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsHistory.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        _columnsHistory.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "History");
        if (! _infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle History(com.bridavik.sbfitness.DBUtils.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Intervals keeps durations as TEXT columns, workTimeMillis included, so the expected type
        // here must stay TEXT to match the table.
        final HashMap<String, TableInfo.Column> _columnsIntervals = new HashMap<String, TableInfo.Column>(7);
        _columnsIntervals.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIntervals.put("workTime", new TableInfo.Column("workTime", "TEXT", false, 0));
        _columnsIntervals.put("workTimeMillis", new TableInfo.Column("workTimeMillis", "TEXT", false, 0));
        _columnsIntervals.put("restTime", new TableInfo.Column("restTime", "TEXT", false, 0));
        _columnsIntervals.put("restTimeMillis", new TableInfo.Column("restTimeMillis", "TEXT", false, 0));
        _columnsIntervals.put("round", new TableInfo.Column("round", "TEXT", false, 0));
        _columnsIntervals.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntervals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntervals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntervals = new TableInfo("Intervals", _columnsIntervals, _foreignKeysIntervals, _indicesIntervals);
        final TableInfo _existingIntervals = TableInfo.read(_db, "Intervals");
        if (! _infoIntervals.equals(_existingIntervals)) {
          throw new IllegalStateException("Migration didn't properly handle Intervals(com.bridavik.sbfitness.DBUtils.Intervals).\n"
                  + " Expected:\n" + _infoIntervals + "\n"
                  + " Found:\n" + _existingIntervals);
        }
        // Videos: id is the key, and exercise_id and path are nullable text.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(3);
        _columnsVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideos.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", false, 0));
        _columnsVideos.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("Videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "Videos");
        if (! _infoVideos.equals(_existingVideos)) {
          throw new IllegalStateException("Migration didn't properly handle Videos(com.bridavik.sbfitness.DBUtils.Videos).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // AppConfig: the two enable flags are INTEGER NOT NULL while the time, day and sound
        // settings are nullable text.
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(8);
        _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppConfig.put("isDailyEnable", new TableInfo.Column("isDailyEnable", "INTEGER", true, 0));
        _columnsAppConfig.put("isRoutineEnable", new TableInfo.Column("isRoutineEnable", "INTEGER", true, 0));
        _columnsAppConfig.put("dailyTime", new TableInfo.Column("dailyTime", "TEXT", false, 0));
        _columnsAppConfig.put("routineTime", new TableInfo.Column("routineTime", "TEXT", false, 0));
        _columnsAppConfig.put("days", new TableInfo.Column("days", "TEXT", false, 0));
        _columnsAppConfig.put("lastActiveTime", new TableInfo.Column("lastActiveTime", "TEXT", false, 0));
        _columnsAppConfig.put("activeSound", new TableInfo.Column("activeSound", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("AppConfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(_db, "AppConfig");
        if (! _infoAppConfig.equals(_existingAppConfig)) {
          throw new IllegalStateException("Migration didn't properly handle AppConfig(com.bridavik.sbfitness.DBUtils.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        // Workouts: eleven columns, of which workout_day is the only non-null value besides id.
        final HashMap<String, TableInfo.Column> _columnsWorkouts = new HashMap<String, TableInfo.Column>(11);
        _columnsWorkouts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWorkouts.put("workout_id", new TableInfo.Column("workout_id", "TEXT", false, 0));
        _columnsWorkouts.put("workout_title", new TableInfo.Column("workout_title", "TEXT", false, 0));
        _columnsWorkouts.put("workout_description", new TableInfo.Column("workout_description", "TEXT", false, 0));
        _columnsWorkouts.put("workout_goal", new TableInfo.Column("workout_goal", "TEXT", false, 0));
        _columnsWorkouts.put("workout_level", new TableInfo.Column("workout_level", "TEXT", false, 0));
        _columnsWorkouts.put("workout_duration", new TableInfo.Column("workout_duration", "TEXT", false, 0));
        _columnsWorkouts.put("workout_status", new TableInfo.Column("workout_status", "TEXT", false, 0));
        _columnsWorkouts.put("workout_image", new TableInfo.Column("workout_image", "TEXT", false, 0));
        _columnsWorkouts.put("workout_day", new TableInfo.Column("workout_day", "INTEGER", true, 0));
        _columnsWorkouts.put("raw", new TableInfo.Column("raw", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkouts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkouts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkouts = new TableInfo("Workouts", _columnsWorkouts, _foreignKeysWorkouts, _indicesWorkouts);
        final TableInfo _existingWorkouts = TableInfo.read(_db, "Workouts");
        if (! _infoWorkouts.equals(_existingWorkouts)) {
          throw new IllegalStateException("Migration didn't properly handle Workouts(com.bridavik.sbfitness.DBUtils.Workouts).\n"
                  + " Expected:\n" + _infoWorkouts + "\n"
                  + " Found:\n" + _existingWorkouts);
        }
        // CustomWorkout and CustomDefaultWorkout have identical column sets and are checked
        // separately under their own table names.
        final HashMap<String, TableInfo.Column> _columnsCustomWorkout = new HashMap<String, TableInfo.Column>(4);
        _columnsCustomWorkout.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCustomWorkout.put("workout_name", new TableInfo.Column("workout_name", "TEXT", false, 0));
        _columnsCustomWorkout.put("days", new TableInfo.Column("days", "TEXT", false, 0));
        _columnsCustomWorkout.put("raw", new TableInfo.Column("raw", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomWorkout = new TableInfo("CustomWorkout", _columnsCustomWorkout, _foreignKeysCustomWorkout, _indicesCustomWorkout);
        final TableInfo _existingCustomWorkout = TableInfo.read(_db, "CustomWorkout");
        if (! _infoCustomWorkout.equals(_existingCustomWorkout)) {
          throw new IllegalStateException("Migration didn't properly handle CustomWorkout(com.bridavik.sbfitness.DBUtils.CustomWorkout).\n"
                  + " Expected:\n" + _infoCustomWorkout + "\n"
                  + " Found:\n" + _existingCustomWorkout);
        }
        // CustomExercise: six columns, all text except the integer key.
        final HashMap<String, TableInfo.Column> _columnsCustomExercise = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCustomExercise.put("exercise_name", new TableInfo.Column("exercise_name", "TEXT", false, 0));
        _columnsCustomExercise.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCustomExercise.put("muscles", new TableInfo.Column("muscles", "TEXT", false, 0));
        _columnsCustomExercise.put("reps", new TableInfo.Column("reps", "TEXT", false, 0));
        _columnsCustomExercise.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomExercise = new TableInfo("CustomExercise", _columnsCustomExercise, _foreignKeysCustomExercise, _indicesCustomExercise);
        final TableInfo _existingCustomExercise = TableInfo.read(_db, "CustomExercise");
        if (! _infoCustomExercise.equals(_existingCustomExercise)) {
          throw new IllegalStateException("Migration didn't properly handle CustomExercise(com.bridavik.sbfitness.DBUtils.CustomExercise).\n"
                  + " Expected:\n" + _infoCustomExercise + "\n"
                  + " Found:\n" + _existingCustomExercise);
        }
        // Nutrition is keyed by the text diet_id, with position 1 in the primary key like
        // bodypart_id and exercise_id.
        final HashMap<String, TableInfo.Column> _columnsNutrition = new HashMap<String, TableInfo.Column>(9);
        _columnsNutrition.put("diet_id", new TableInfo.Column("diet_id", "TEXT", true, 1));
        _columnsNutrition.put("diet_title", new TableInfo.Column("diet_title", "TEXT", false, 0));
        _columnsNutrition.put("diet_description", new TableInfo.Column("diet_description", "TEXT", false, 0));
        _columnsNutrition.put("diet_ingredients", new TableInfo.Column("diet_ingredients", "TEXT", false, 0));
        _columnsNutrition.put("diet_category", new TableInfo.Column("diet_category", "TEXT", false, 0));
        _columnsNutrition.put("diet_directions", new TableInfo.Column("diet_directions", "TEXT", false, 0));
        _columnsNutrition.put("diet_time", new TableInfo.Column("diet_time", "TEXT", false, 0));
        _columnsNutrition.put("diet_servings", new TableInfo.Column("diet_servings", "TEXT", false, 0));
        _columnsNutrition.put("diet_image", new TableInfo.Column("diet_image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNutrition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNutrition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNutrition = new TableInfo("Nutrition", _columnsNutrition, _foreignKeysNutrition, _indicesNutrition);
        final TableInfo _existingNutrition = TableInfo.read(_db, "Nutrition");
        if (! _infoNutrition.equals(_existingNutrition)) {
          throw new IllegalStateException("Migration didn't properly handle Nutrition(com.bridavik.sbfitness.DBUtils.Nutrition).\n"
                  + " Expected:\n" + _infoNutrition + "\n"
                  + " Found:\n" + _existingNutrition);
        }
        // Last check; if every table matches, the method returns normally and opening continues.
        final HashMap<String, TableInfo.Column> _columnsCustomDefaultWorkout = new HashMap<String, TableInfo.Column>(4);
        _columnsCustomDefaultWorkout.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCustomDefaultWorkout.put("workout_name", new TableInfo.Column("workout_name", "TEXT", false, 0));
        _columnsCustomDefaultWorkout.put("days", new TableInfo.Column("days", "TEXT", false, 0));
        _columnsCustomDefaultWorkout.put("raw", new TableInfo.Column("raw", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomDefaultWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomDefaultWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomDefaultWorkout = new TableInfo("CustomDefaultWorkout", _columnsCustomDefaultWorkout, _foreignKeysCustomDefaultWorkout, _indicesCustomDefaultWorkout);
        final TableInfo _existingCustomDefaultWorkout = TableInfo.read(_db, "CustomDefaultWorkout");
        if (! _infoCustomDefaultWorkout.equals(_existingCustomDefaultWorkout)) {
          throw new IllegalStateException("Migration didn't properly handle CustomDefaultWorkout(com.bridavik.sbfitness.DBUtils.CustomDefaultWorkout).\n"
                  + " Expected:\n" + _infoCustomDefaultWorkout + "\n"
                  + " Found:\n" + _existingCustomDefaultWorkout);
        }
      }
    }, "0035b0acff7686b7c47a8110ee7b1817", "2b09299a03f92b50d637e1ff5b6b20b4");
    // Combines the app context, the database file name from the configuration and the callback
    // above; the helper uses the name to locate the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper; the
    // callback built above is what it invokes on create, open and migration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks changes to the eleven entity tables so observers of these tables are told when they
   * change; room_master_table is not in this list.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "BodyParts","Exercise","History","Intervals","Videos","AppConfig","Workouts","CustomWorkout","CustomExercise","Nutrition","CustomDefaultWorkout");
  }

  /**
   * Deletes every row from every entity table but keeps the tables and room_master_table, so the
   * schema and identity hash survive.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BodyParts`");
      _db.execSQL("DELETE FROM `Exercise`");
      _db.execSQL("DELETE FROM `History`");
      _db.execSQL("DELETE FROM `Intervals`");
      _db.execSQL("DELETE FROM `Videos`");
      _db.execSQL("DELETE FROM `AppConfig`");
      _db.execSQL("DELETE FROM `Workouts`");
      _db.execSQL("DELETE FROM `CustomWorkout`");
      _db.execSQL("DELETE FROM `CustomExercise`");
      _db.execSQL("DELETE FROM `Nutrition`");
      _db.execSQL("DELETE FROM `CustomDefaultWorkout`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure so the transaction is always closed before the cleanup steps.
      super.endTransaction();
      // Forces a full checkpoint of the write-ahead log; the returned cursor is closed at once
      // since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open and this one was only nested in it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one DBHelper for this database, creating it on first use; later calls, from any
   * thread, get the same instance.
   */
  @Override
  public DBHelper dbHelper() {
    // Fast path without locking once the helper exists.
    if (dBHelper != null) {
      return dBHelper;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the helper between
        // the first check and acquiring the lock; without this, two instances could be built.
        if(dBHelper == null) {
          dBHelper = new DBHelper_Impl(this);
        }
        return dBHelper;
      }
    }
  }
}
