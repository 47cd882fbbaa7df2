/*
 * Lists diet plans by their day label. A tap serializes the tapped DietPlan to JSON with Gson and
 * opens DietplanDetailActivity with it in the "intentData" extra, plus "from" and "fromdownload"
 * marker extras.
 */
package com.quick.fitness.adaptors;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quick.fitness.DietplanDetailActivity;
import com.quick.fitness.R;
import com.quick.fitness.interfaces.ItemClickListner;
import com.quick.fitness.models.DietPlan;

import java.util.List;

public class DietplanAdapter extends RecyclerView.Adapter<DietplanHolder> {
    private List<DietPlan> list;
    private Context context;

    public DietplanAdapter(List<DietPlan> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public DietplanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dietdays, parent, false);
        return new DietplanHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DietplanHolder holder, int position) {
        holder.text.setText(list.get(position).getDay());

        // The listener is replaced on every bind and looks up the plan by the position reported at
        // tap time.
        holder.setItemClickListner(new ItemClickListner() {
            @Override
            public void onClick(View view, int position) {
                DietPlan dietPlan = list.get(position);
                // Built on the application context, which is why the intent gets
                // FLAG_ACTIVITY_NEW_TASK before it starts.
                Intent intent = new Intent(context.getApplicationContext(), DietplanDetailActivity.class);
                Gson gson = new Gson();
                // The whole plan crosses to the detail screen as one JSON string rather than as
                // the object itself.
                String intentData = gson.toJson(dietPlan);
                intent.putExtra("intentData", intentData);
                Log.d("intentData", intentData);
                intent.putExtra("from", "main"); // Tell Detail Activity from where Intent comes
                intent.putExtra("fromdownload","fromdownload");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
