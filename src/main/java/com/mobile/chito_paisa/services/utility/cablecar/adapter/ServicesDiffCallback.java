/*
 * Tells DiffUtil how an old and a new list of service entries differ, so a RecyclerView adapter
 * updates only the rows that changed. Two entries are the same item when their product ids match.
 * They are unchanged when their labels are equal.
 */
package com.mobile.chito_paisa.services.utility.cablecar.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import moc.spn.sbil.lellaw.services.model.Services;

public class ServicesDiffCallback extends DiffUtil.Callback {

    /**
     * Both lists are held by reference, so changing either one while DiffUtil runs changes the
     * result.
     */
    private final List<Services.Data> mOldServicesList;
    private final List<Services.Data> mNewServicesList;

    public ServicesDiffCallback(List<Services.Data> oldServicesList, List<Services.Data> newServicesList) {
        this.mOldServicesList = oldServicesList;
        this.mNewServicesList = newServicesList;
    }
    @Override
    public int getOldListSize() {
        return mOldServicesList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewServicesList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldServicesList.get(oldItemPosition).getProduct_id()
                == mNewServicesList.get(newItemPosition).getProduct_id();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final Services.Data oldEmployee = mOldServicesList.get(oldItemPosition);
        final Services.Data newEmployee = mNewServicesList.get(newItemPosition);

        // Only the label is compared, so a change in any other field of an entry does not cause
        // its row to be rebound.
        return oldEmployee.getProduct_label().equals(newEmployee.getProduct_label());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returns the base class's default payload, so a changed row is rebound in full rather
        // than partially.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
