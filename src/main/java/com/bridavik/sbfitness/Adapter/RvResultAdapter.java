/*
 * Shows saved History entries as rows, each with a date, a weight-unit heading taken from a stored
 * preference, and up to four weight/reps pairs parsed from the entry's JSON data. A row's remove
 * button opens a confirmation dialog. On Yes, the entry is deleted from the database by exercise
 * id, date and type, removed from the list, and the rows are refreshed. When the last entry goes,
 * the host activity is told to reset its history view.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.ExcDetailActivity;
import com.bridavik.sbfitness.Activities.ExcDetailSliderActivity;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RvResultAdapter extends RecyclerView.Adapter<RvResultAdapter.ViewHolder> {

    Activity activity;
    /**
     * The caller's list object itself, not a copy, so removals in removeDialog also change it for
     * the caller.
     */
    List<History> list;

    public RvResultAdapter(Activity activity, List<History> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.detail_value_result_layout, parent, false);
        return new RvResultAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvDate.setText(list.get(position).getDate());
        holder.clRoot.setVisibility(View.VISIBLE);
        holder.hrView.setVisibility(View.VISIBLE);
        // The preference defaults to true, so the heading reads KG until the user chooses
        // otherwise. Only the heading is picked here; each value is converted separately by
        // CommonFun.convertWeight.
        if (SharedPrefData.GetBooleanPref(activity, "is_kg_unit", true)) {
            holder.tvWeight.setText("WEIGHT(KG)");

        } else {
            holder.tvWeight.setText("WEIGHT(LBS)");

        }


        try {
            // only the first four sets have slots in the layout
            JSONArray jsonArray = new JSONArray(list.get(position).getData());
            // Entries after index 3 are read but not displayed. A rebound row first hides the slots
            // of the sets it showed before.
            for (TextView slot : new TextView[]{holder.etWeight, holder.etRepeat, holder.etWeight2, holder.etRepeat2,
                    holder.etWeight3, holder.etRepeat3, holder.etWeight4, holder.etRepeat4}) {
                slot.setVisibility(View.GONE);
            }
            // Example: data [{"weight":"20","reps":"10"},{"weight":"25","reps":"8"}] fills and
            // shows pairs 1 and 2, while pairs 3 and 4 stay hidden from the reset above.
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                if (j == 0) {
                    // getString throws JSONException when a key is missing, which ends the loop at
                    // that set.
                    holder.etWeight.setText(CommonFun.convertWeight(jsonObject.getString("weight"), activity));
                    holder.etRepeat.setText(jsonObject.getString("reps"));
                    holder.etWeight.setVisibility(View.VISIBLE);
                    holder.etRepeat.setVisibility(View.VISIBLE);
                } else if (j == 1) {
                    holder.etWeight2.setText(CommonFun.convertWeight(jsonObject.getString("weight"), activity));
                    holder.etRepeat2.setText(jsonObject.getString("reps"));
                    holder.etWeight2.setVisibility(View.VISIBLE);
                    holder.etRepeat2.setVisibility(View.VISIBLE);
                } else if (j == 2) {
                    holder.etWeight3.setText(CommonFun.convertWeight(jsonObject.getString("weight"), activity));
                    holder.etRepeat3.setText(jsonObject.getString("reps"));
                    holder.etWeight3.setVisibility(View.VISIBLE);
                    holder.etRepeat3.setVisibility(View.VISIBLE);
                } else if (j == 3) {
                    holder.etWeight4.setText(CommonFun.convertWeight(jsonObject.getString("weight"), activity));
                    holder.etRepeat4.setText(jsonObject.getString("reps"));
                    holder.etWeight4.setVisibility(View.VISIBLE);
                    holder.etRepeat4.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // On a parse error, any pairs filled before the failure stay visible, the rest stay
            // hidden, and the row still gets its remove listener.
            e.printStackTrace();
        }

        // The listener keeps the position from this bind. It stays correct because a removal calls
        // notifyDataSetChanged, which rebinds every row with its new position.
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog(list, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Empty list means no rows; the host is reset when the last one is removed.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvWeight)
        TextView tvWeight;
        @BindView(R.id.tvRepeat)
        TextView tvRepeat;
        @BindView(R.id.etWeight)
        TextView etWeight;
        @BindView(R.id.etRepeat)
        TextView etRepeat;
        @BindView(R.id.etWeight2)
        TextView etWeight2;
        @BindView(R.id.etRepeat2)
        TextView etRepeat2;
        @BindView(R.id.etWeight3)
        TextView etWeight3;
        @BindView(R.id.etRepeat3)
        TextView etRepeat3;
        @BindView(R.id.etWeight4)
        TextView etWeight4;
        @BindView(R.id.etRepeat4)
        TextView etRepeat4;
        @BindView(R.id.clRoot)
        ConstraintLayout clRoot;
        @BindView(R.id.hrView)
        HorizontalScrollView hrView;
        @BindView(R.id.tvRemove)
        TextView tvRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-cancelable, so the dialog closes only through Yes or No.
     */
    public void removeDialog(final List<History> list, final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        dialog.setTitle("Delete");
        dialog.setMessage("Do you want to Delete all data ?");
        dialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The delete keys are read from the entry before it is removed. Removing
                        // first would shift the list and delete the next entry's record.
                        CommonFun.initDatabase().dbHelper().deleteHistory(list.get(position).getExercise_id(),list.get(position).getDate(),list.get(position).getType());

                        list.remove(position);
                        // notifyItemRemoved animates the removal. The full refresh that follows
                        // rebinds the remaining rows so their stored positions match the shortened
                        // list.
                        notifyItemRemoved(position);
                        notifyDataSetChanged();

                        if (list.isEmpty()) {

                            // The host must be ExcDetailActivity or ExcDetailSliderActivity,
                            // because any other activity fails the cast in the else branch.
                            if (activity instanceof ExcDetailActivity){
                                ((ExcDetailActivity) activity).resetHistory();
                            }else {
                                ((ExcDetailSliderActivity) activity).resetHistory();
                            }

                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();

    }
}
