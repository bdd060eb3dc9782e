/*
 * Builds the video tab. onCreateView takes the static record list that MainActivity holds and
 * hands that same list to videoAdapter. On a row tap it starts an ACTION_VIEW intent for that
 * record's video field. The adapter and the click handler index one list, so row positions always
 * match record positions. The list is read only when the view is made, so a later reassignment of
 * MainActivity.list is not seen until the view is made again.
 */
package com.brilenia.com.thedayapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord;

import java.util.List;

/**
 * Tab page that lists each record's video description from the shared record list and opens that
 * record's video link when a row is tapped.
 */
public class videolistFragment extends Fragment {

    ListView videolist;
    List<DatastoreRecord> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videolist, container, false);
        // The list must not be null, since the adapter's getCount calls size on it as soon as the
        // ListView asks for rows.
        list = MainActivity.list;

        // Every list tab uses this same id, and StandIn.page users find each tab's rows by it.
        videolist = (ListView) view.findViewById(R.id.thoughtlist);
        videolist.setAdapter(new videoAdapter(getActivity(), list));

        // Tapping a row opens its video link in whatever app handles it.
        videolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list directly, because there is one row per record and no
                // header. For example, tapping row 2 over records a, b, c opens the third record's
                // video link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getVideo())));
            }
        });

        return view;
    }

    /**
     * Adapter over the record list that shows one video description per row.
     */
    class videoAdapter extends BaseAdapter {
        List<DatastoreRecord> list;
        Context context;

        public videoAdapter(Context context, List<DatastoreRecord> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // One row per record, in list order.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so an id stays tied to a record only while the list
            // is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // A row is inflated only when the ListView has none to recycle. The holder is stored
            // as the view's tag, so a recycled row skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.textviews, parent, false);
                holder.textView = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText(list.get(position).getVideodesp());
            // Set on every bind, so recycled rows get the shared typeface as well as new ones.
            holder.textView.setTypeface(MainActivity.typeface);
            return convertView;
        }
    }

    /**
     * Holds the row's TextView so a reused row needs no view lookup.
     */
    class ViewHolder {

        TextView textView;
    }
}
