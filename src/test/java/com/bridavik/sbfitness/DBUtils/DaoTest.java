/*
 * Runs DBHelper queries on an in-memory Room AppDatabase that is opened fresh before each test and
 * closed after it, so no rows carry over between tests. It checks the interval selection sequence,
 * history rows keyed by date, exercise id and type, and custom workouts looked up by their
 * generated id and edited through two update overloads.
 */
package com.bridavik.sbfitness.DBUtils;

import android.arch.persistence.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The checked-in AppDatabase_Impl/DBHelper_Impl with the entities, on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private AppDatabase db;
    private DBHelper dao;

    @Before
    public void open() {
        // Under Robolectric the test thread is the main thread, and Room rejects queries there
        // unless allowMainThreadQueries is set.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.dbHelper();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Every interval built here is selected, so only the deselect step between the inserts can
     * leave a single selected row.
     */
    private Intervals interval(String work) {
        Intervals intervals = new Intervals();
        intervals.setWorkTime(work);
        intervals.setSelected(true);
        return intervals;
    }

    @Test
    public void addingAnIntervalLeavesOnlyItSelected() {
        dao.insertInterval(interval("01:00"));
        // IntervalActivity.addInterval: deselect all, then insert the new one selected
        dao.updateIntervalAll(false);
        // Counting over the whole table below catches any leftover selected row, which
        // getSelectedInterval alone would not show.
        dao.insertInterval(interval("02:00"));

        int selected = 0;
        for (Intervals i : dao.getAllInterval()) {
            if (i.isSelected()) selected++;
        }
        assertEquals(1, selected);
        assertEquals("02:00", dao.getSelectedInterval(true).getWorkTime());
    }

    @Test
    public void historyIsUpdatedFoundAndDeletedByExerciseDateAndType() {
        History history = new History();
        history.setDate("01-02-2024");
        history.setExercise_id("7");
        history.setType("regular");
        history.setData("[]");
        dao.insertHistory(history);
        // The same object is inserted again with another type, so two rows share the date and
        // exercise and differ only in type.
        history.setType("custom");
        dao.insertHistory(history);

        // Only the regular row matches all three keys; the custom row keeps its empty array.
        dao.updateHistory("[{\"weight\":\"20\",\"reps\":\"8\"}]", "01-02-2024", "7", "regular");
        assertEquals("[{\"weight\":\"20\",\"reps\":\"8\"}]", dao.checkByDate("01-02-2024", "7", "regular").getData());
        assertEquals("[]", dao.checkByDate("01-02-2024", "7", "custom").getData());
        // A different date matches no row, so the lookup gives null.
        assertNull(dao.checkByDate("02-02-2024", "7", "regular"));

        dao.deleteHistory("7", "01-02-2024", "regular");
        assertNull(dao.checkByDate("01-02-2024", "7", "regular"));
        // Only the custom row is left on that date.
        assertEquals(1, dao.getHistoryByDate("01-02-2024").size());
    }

    @Test
    public void customWorkoutInsertGivesItsIdAndBothUpdatesApply() {
        CustomWorkout workout = new CustomWorkout();
        workout.setWorkout_name("Legs");
        workout.setDay("3");
        // The insert returns the new row's id, which the lookups and updates below use.
        long id = dao.insertCustomWorkout(workout);
        assertEquals("Legs", dao.getCustomWorkout(id).getWorkout_name());

        // CustomActivity's edit: (id, name, days, raw)
        dao.updateCustomWorkout(id, "Arms", "2", "[1,2]");
        CustomWorkout edited = dao.getCustomWorkout(id);
        assertEquals("Arms", edited.getWorkout_name());
        assertEquals("2", edited.getDay());
        assertEquals("[1,2]", edited.getRaw());

        // This overload takes raw first and the id second, and changes only raw.
        dao.updateCustomWorkout("[3]", id);
        assertEquals("[3]", dao.getCustomWorkout(id).getRaw());
        assertEquals("Arms", dao.getCustomWorkout(id).getWorkout_name());
    }
}
