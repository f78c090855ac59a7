package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

/**
 * Room database with its table of entities
 */
@Database(entities = {BodyParts.class, Exercise.class, History.class, Intervals.class, Videos.class, AppConfig.class, Workouts.class,CustomWorkout.class ,CustomExercise.class, Nutrition.class,CustomDefaultWorkout.class}, exportSchema = false, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    //ROOM DAO
    public abstract DBHelper dbHelper();
}
