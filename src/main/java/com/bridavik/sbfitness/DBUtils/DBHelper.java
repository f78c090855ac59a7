/*
 * Declares the Room queries run against the app's tables; Room generates the implementation,
 * reached through AppDatabase.dbHelper(). Settings sit in one AppConfig row and every AppConfig
 * update matches id 0, so that row must exist first, for example via updateConfig. History rows
 * are matched by date, exercise id and type, and several tables are emptied with a DELETE and
 * refilled with IGNORE or REPLACE inserts.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

/**
 * Dao class where all queries for database operations
 */
@Dao
public interface DBHelper {

    @Query("DELETE FROM AppConfig")
    void deleteAppConfig();

    /**
     * Matches only id 0, like the other AppConfig updates; with no such row it changes nothing and
     * raises no error.
     */
    @Query("UPDATE AppConfig SET days =:day  WHERE id = 0")
    void updateDays(String day);

    @Query("UPDATE AppConfig SET activeSound =:sound  WHERE id = 0")
    void updateSound(String sound);

    @Query("UPDATE AppConfig SET isDailyEnable =:isDailyEnable WHERE id = 0")
    void updateIsDailyAppConfig(boolean isDailyEnable);

    /**
     * Removes every history entry of that type on the given date, whatever its exercise id.
     */
    @Query("DELETE FROM History WHERE date=:date AND type=:type")
    void deleteHistoryByDate(String date, String type);

    @Query("DELETE FROM Intervals WHERE id = :id")
    void deleteInterval(int id);

    /**
     * IGNORE leaves an existing row in place on a key conflict, so its stored isSelected value is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertInterval(Intervals intervals);

    @Query("DELETE FROM Intervals")
    void deleteInterval();

    @Query("UPDATE Intervals SET isSelected =:isSelected WHERE id = :id")
    void updateInterval(int id, boolean isSelected);

    @Query("UPDATE Intervals SET isSelected =:isSelected")
    void updateIntervalAll(boolean isSelected);

    /**
     * Returns one Intervals object: if several rows match Room uses the first, and if none match
     * it returns null.
     */
    @Query("SELECT * FROM Intervals WHERE isSelected=:status")
    Intervals getSelectedInterval(Boolean status);

    @Query("SELECT * FROM Intervals")
    List<Intervals> getAllInterval();

    /**
     * An insert with IGNORE despite the name: if a row with the same id exists nothing changes, so
     * later edits have to go through the column UPDATE queries.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void updateConfig(AppConfig appConfig);

    @Query("SELECT * FROM AppConfig")
    List<AppConfig> getAppConfig();

    @Query("UPDATE AppConfig SET dailyTime =:time  WHERE id = 0")
    void updateDailyTime(String time);

    @Query("UPDATE AppConfig SET routineTime =:time  WHERE id = 0")
    void updateRoutineTime(String time);

    @Query("UPDATE AppConfig SET isRoutineEnable =:isRoutineEnable  WHERE id = 0")
    void updateIsRoutineAppConfig(boolean isRoutineEnable);

    /**
     * REPLACE deletes a row whose key collides and writes the new one, so re-inserting a nutrition
     * item overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNutrition(Nutrition nutrition);

    @Query("SELECT * FROM Nutrition WHERE diet_category =:id")
    List<Nutrition> getNutrition(String id);

    @Query("SELECT * FROM Nutrition WHERE diet_category =:id AND diet_servings = :day")
    List<Nutrition> getNutrition(String id, String day);

    //Insert a history entry
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(History history);

    /**
     * Narrower than deleteHistoryByDate: removes only the entry for one exercise on that date and
     * type.
     */
    @Query("DELETE FROM History WHERE exercise_id=:id AND date =:date AND type =:type")
    void deleteHistory(String id, String date, String type);

    @Query("DELETE FROM History")
    void deleteHistory();

    @Query("SELECT * FROM History WHERE date=:date")
    List<History> getHistoryByDate(String date);

    /**
     * Returns a single row or null; type is not matched here, so when one exercise has entries of
     * several types on a date Room returns the first.
     */
    @Query("SELECT * FROM History WHERE date=:date AND exercise_id=:id")
    History getHistoryByDate(String date, String id);

    @Query("SELECT * FROM History WHERE exercise_id=:id AND type =:type")
    List<History> getHistoryAll(String id, String type);

    @Query("UPDATE History SET data =:data WHERE date = :date AND exercise_id=:id AND type =:type")
    void updateHistory(String data, String date, String id, String type);

    /**
     * GROUP BY date yields one row per distinct date; which row SQLite keeps for each date is not
     * specified, so only the date column is dependable.
     */
    @Query("SELECT * FROM History GROUP BY date")
    List<History> getHistory();

    /**
     * Returns null when no row has that date, exercise id and type, the same key that
     * updateHistory and deleteHistory match.
     */
    @Query("SELECT * FROM History WHERE date=:date AND exercise_id=:id AND type =:type")
    History checkByDate(String date,String id,String type);

    //get video path from videos by exercise id
    @Query("SELECT * FROM Videos WHERE exercise_id=:exercise_id")
    Videos getVideos(String exercise_id);


    //get count of all videos from Videos table
    @Query("SELECT COUNT(*) FROM Videos")
    int getVideosCount();

    //Get count of exercises from Exercise table
    @Query("SELECT COUNT(*) FROM Exercise")
    int exerciseCount();

    //Insert a video path
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertVideoPath(Videos videos);

    //Get all weeks
    @Query("SELECT * FROM Workouts WHERE workout_title=:workout_title")
    List<Workouts> getWorkoutWeek(String workout_title);

    //Insert a workout week
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertWorkouts(Workouts workouts);

    //Get all workouts
    @Query("SELECT * FROM Workouts GROUP BY workout_title")
    List<Workouts> getWorkoutPlans();

    @Query("DELETE FROM Workouts")
    void emptyWorkouts();

    //Get count of Bodyparts
    @Query("SELECT COUNT(*) FROM Bodyparts")
    int bodyPartCount();

    //Delete exercise by bodypart ID
    @Query("DELETE FROM Exercise WHERE bodypart_id = :bodypart_id")
    void emptyExercise(String bodypart_id);

    //Get exercise by exercise id
    @Query("SELECT * FROM Exercise WHERE exercise_id=:exercise_id")
    Exercise getExercise(String exercise_id);

    //INSERT Bodyparts to database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBodyParts(BodyParts bodyParts);

    //Get All bodyparts
    @Query("SELECT * FROM Bodyparts")
    List<BodyParts> getAllBodyParts();

    //Delete all BodyParts
    @Query("DELETE FROM Bodyparts;")
    void emptyBodyParts();

    @Query("DELETE FROM Exercise;")
    void deleteAllExc();

    //INSERT Exercise to database
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertExercise(Exercise exercise);

    @Query("SELECT * FROM Exercise WHERE bodypart_id = :bodyPartID")
    List<Exercise> getAllExercise(String bodyPartID);

    /**
     * Returns the rowid of the inserted row; with REPLACE a colliding id is removed and written
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCustomWorkout(CustomWorkout customWorkout);

    /**
     * Returns the number of rows changed, 0 when no row has that id.
     */
    @Query("UPDATE CustomWorkout SET days=:days , workout_name=:name,raw=:data WHERE id=:id")
    int updateCustomWorkout(long id, String name, String days, String data);

    /**
     * Overload that rewrites only the raw column, leaving the name and days as they are.
     */
    @Query("UPDATE CustomWorkout SET raw =:data WHERE id = :id")
    void updateCustomWorkout(String data, long id);

    @Query("SELECT * FROM CustomWorkout WHERE id=:id")
    CustomWorkout getCustomWorkout(long id);

    @Query("DELETE FROM CustomWorkout WHERE id = :id")
    void deleteCustomWorkout(int id);

    @Query("SELECT * FROM CustomWorkout")
    List<CustomWorkout> getCustomWorkout();

    @Query("DELETE FROM CustomWorkout")
    void deleteCustomWorkout();

    // Custom Exercise
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCustomExercise(CustomExercise customExercise);

    @Query("SELECT * FROM CustomExercise WHERE id=:id")
    CustomExercise getCustomExercise(String id);

    @Query("DELETE FROM CustomExercise")
    void deleteCustomExercise();
}
