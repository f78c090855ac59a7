/*
 * Chooses an editable or a read-only view of one custom workout from the launching intent and puts
 * the matching fragment in the shared container. In edit mode it keeps a handle to the edit
 * fragment so the menu tick can tell it to save before the screen closes. The mode is fixed in
 * onCreate and read again by the menu methods, so onCreate must run before the menu is built.
 */
package com.bridavik.sbfitness.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.bridavik.sbfitness.Fragments.CustomWorkoutFragment;
import com.bridavik.sbfitness.Fragments.EditCustomWorkoutFragment;
import com.bridavik.sbfitness.R;

/**
 * Shows one stored custom workout in BaseActivity's fragment container. With "for" = "edit" it
 * hosts EditCustomWorkoutFragment and its tick writes the days back; any other value ("view", from
 * a CustomActivity row) hosts the read-only CustomWorkoutFragment. Both fragments read the long
 * "id" argument. Results of activities the fragment starts reach it through FragmentActivity, so
 * this class does not override onActivityResult.
 */
public class EditWorkOutDaysActivity extends BaseActivity {
    /**
     * Set only in edit mode. After a re-creation it points to the fragment the manager restored,
     * not to a new instance.
     */
    EditCustomWorkoutFragment editCustomWorkoutFragment;
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The workout row id defaults to 0 when the extra is missing.
        long id = getIntent().getLongExtra("id", 0);
        // Calling equalsIgnoreCase on the literal means a missing "for" extra (null) gives the
        // read-only mode instead of throwing.
        isEdit = "edit".equalsIgnoreCase(getIntent().getStringExtra("for"));

        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        Fragment fragment;
        if (isEdit) {
            editCustomWorkoutFragment = new EditCustomWorkoutFragment();
            fragment = editCustomWorkoutFragment;
        } else {
            fragment = new CustomWorkoutFragment();
        }
        fragment.setArguments(bundle);
        // Added only on a fresh start; after a re-creation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.llFragmentView, fragment).commit();
        } else if (isEdit) {
            // The instance built above is not used on this path. The restored fragment is the one
            // on screen, so the tick has to reach that one.
            editCustomWorkoutFragment = (EditCustomWorkoutFragment) getSupportFragmentManager().findFragmentById(R.id.llFragmentView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableViews(true);
        // The title comes from the "name" extra each time the screen resumes.
        tvTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the edit mode has something to save, so only it shows the tick.
        if (isEdit) {
            getMenuInflater().inflate(R.menu.exe_details, menu);
            menu.findItem(R.id.action_add).setIcon(getResources().getDrawable(R.drawable.ic_tick));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // The fragment saves before the screen closes. The tick is only inflated in edit
                // mode, and that is the mode where onCreate assigns this field.
                editCustomWorkoutFragment.addNewData();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
