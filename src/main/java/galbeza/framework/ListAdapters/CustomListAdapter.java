/*
 * ArrayAdapter that hands every row's view to a CustomListAdapterInterface callback, passing along
 * the row layout id and an inflater built once from the context. The list also goes to
 * ArrayAdapter, so item count and lookup come from it, while getView is fully delegated.
 */
package galbeza.framework.ListAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import galbeza.framework.utility.CustomListAdapterInterface;

public class CustomListAdapter<T> extends ArrayAdapter<T> {

    CustomListAdapterInterface listAdapterInterface;
    List<T> list;
    LayoutInflater inflater;
    int rowlayoutID;



    public CustomListAdapter(Context context, int rowlayoutID, List<T> list, CustomListAdapterInterface listAdapterInterface) {
        super(context,rowlayoutID,list);
        inflater = LayoutInflater.from(context);
        this.list=list;
        this.listAdapterInterface = listAdapterInterface;
        this.rowlayoutID=rowlayoutID;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view arrives as null for a fresh row, so the callback has to inflate
        // rowlayoutID itself in that case.
        return listAdapterInterface.getView(position, view,parent,rowlayoutID,inflater);
    }


}
