/*
 * Row-building callback that receives getView's usual arguments plus the row layout id and an
 * inflater.
 */
package galbeza.framework.utility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CustomListAdapterInterface {

    public View getView(int position, View convertView, ViewGroup parent, int rowLayoutId, LayoutInflater inflater);
}
