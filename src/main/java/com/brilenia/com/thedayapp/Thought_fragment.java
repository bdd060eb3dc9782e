/*
 * Shows the shared DatastoreRecord list from MainActivity.list as text rows and shares a tapped
 * row's text through the system share chooser. Both the row text and the shared text are the
 * record's getUsername() value. onCreateView copies the static list and typeface into fields,
 * gives the list to a thoughtAdapter, and attaches a click listener that indexes the same list by
 * the clicked position. Rows use the typeface held in MainActivity.typeface at the moment the view
 * was created. The inner ViewHolder keeps each row's TextView in the row's tag so recycled rows
 * skip the lookup.
 */
package com.brilenia.com.thedayapp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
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

public class Thought_fragment extends Fragment {

    ListView thoughtlist;
    /**
     * Points at the same List object as MainActivity.list. The adapter and the click listener read
     * the same indices from it.
     */
    List<DatastoreRecord> list;
    /**
     * Captured once in onCreateView and read by the adapter on every bind. A later change to
     * MainActivity.typeface does not reach these rows until the view is built again.
     */
    Typeface typeface;

    String[] totd = {"No matter how challenging or demanding your challenges seem to you, you shouldn't stop confronting them. Yes! You have to soldier on, persevere through all of them until you surmount them outright",
            "If you are depressed, you are living in the past. If you are anxious, you are living in the future. If you are at peace, you are living in the present",
            "When you rise in the morning, give thanks for the light, for your life, for your strength. Give thanks for your food and for the joy of living. If you see no reason to give thanks, the fault lies in yourself",
            "Be with people who know your VALUE, not your PRICE",
            "Sometimes the best discoveries are the result of simple observations ",
            "Life is like a ocean; sometimes calm and sometimes stormy but still It has beauty",
            "In life you will meet someone who captures your heart, mind & soul. You will have feelings you never felt before. Your love for them will outweigh any obstacles. Your heart will never lie to you so don't try to fight what its feeling.",
            "\"If you are depressed, you are living in the past. If you are anxious, you are living in the future. If you are at peace, you are living in the present!!!",
            "Once you replace negative thoughts with positive ones, you'll start having positive results.",
            "We are shaped by our thoughts; we become what we think. When the mind is pure, joy follows like a shadow that never leaves.",
            "Great thoughts speak only to the thoughtful mind, but great actions speak to all mankind",
            "We are what we think. All that we are arises with our thoughts. With our thoughts, we make the world",
            "Think big thoughts but relish small pleasures",
            "Most people are other people. Their thoughts are someone else's opinions, their lives a mimicry, their passions a quotation",
            "A man is but the product of his thoughts what he thinks, he becomes",
            "Don't Make Excuses \n Make Improvements",
            "You are what you say and think daily, if only you keep at it. Great men always have a starting point, from their heart via their lips to their lives",
            "A relationship without true love may blossom and appear nice, but it's for a short period. True love lasts forever, and its foundation is not on sex, but sacrifice",
            "It\u2019s the possibility that keeps me going,not the guarantee",
            "We do not heal the past by dwelling there we heal the past by living fully in the present",
            "Because sometimes you have to step outside of the person you\u2019ve been,and remember the person you were meant to be,the person you wanted to be,the person you are",
            "If you do a good job for others,you heal yourself at the same time,because a dose of joy is a spiritual cure.It transcends all barriers",
            "The storm will pass.You can\u2019t calm the storm\u2026 so stop trying.What you can do is calm yourself.The storm will pass",
            "Move to the rhythm of your soul,and you\u2019ll never miss a beat",
            "Generally speaking,you aren\u2019t learning much when your lips are moving",
            "Everything has beauty but not everyone sees it",
            "A comfort zone is a beautiful place,but nothing ever grows there.",
            "Happiness is something that comes into our lives through doors we don\u2019t even remember leaving open",
            "In life and in the universe it\u2019s always best to keep looking up",
            "Open your arms to change,but don\u2019t let go of your values",
            "Challenges are what makes life interesting and overcoming them is what makes life meaningful",
            "Ultimately the love can become so big that we can love the whole of creation instead of I love this but I don\u2019t like that.",
            "Forgiveness does not change the past,but it does enlarge the future.\u201d",
            "If you cannot lift the load off another\u2019s back,do not walk away.Try to lighten it.",
            "People will try to rain on your parade because they have no parade of their own",
            "Champions keep playing until they get it right",
            "I was not rescued by a prince;I was the administrator of my own rescue",
            "If you think you\u2019re too small to have an impact,try going to bed with a mosquito",
            "The bamboo that bends is stronger than the oak that resists",
            "To be one, to be united is a great thing.But to respect the right to be different is maybe even greater",
            "Life is pretty simple:You do some stuff,Most fails,Some works,You do more of what works,If it works big, others quickly copy it,Then you do something else,The trick is the doing something else",
            "Forgiveness is a funny thing.It warms the heart and cools the sting",
            "In seeking happiness for others, you will find it in yourself",
            "The miracle is this,the more we share the more we have",
            "The easiest thing to be in the world is you.The most difficult thing to be is what other people want you to be",
            "Things we lose have a way of coming back to us in the end,if not always in the way we expect",
            "What to do with a mistake:recognize it,admit it,learn from it,forget it",
            "I am beginning to learn that,it is the sweet, simple things of life which are the real ones after all",
            "It\u2019s not whether you get knocked down,it\u2019s whether you get up",
            "The greatest religion is to be true to your own nature.Have faith in yourselves",
            "Do not be afraid to take a chance on peace,to teach peace,to live peace.Peace will be the last word of history",
            "It is better to be alone than in bad company", "In a gentle way,you can shake the world",
            "Comparison is an act of violence against the self",
            "He was a self-made man who owed his lack of success to nobody",
            "Having a soft heart in a cruel world is courage,not weakness",
            "If we counted our blessings instead of our money,we would all be rich",
            "It doesn\u2019t really matter who you used to be,what matters is who you\u2019ve become",
            "Success is never final and failure never fatal.It is courage that counts",
            "The early bird gets the worm,but the second mouse gets the cheese",
            "Keep your face always toward the sunshine and shadows will fall behind you",
            "Happy people plan actions they don\u2019t plan results",
            "The greatest gift you can give someone is your time its like you\u2019re giving the portion of your life that you can never bring back ",
            "You can either give in to negative feelings or fight them, and I\u2019m of the belief that you should fight them",
            "Ability is what you\u2019re capable of doing. Motivation determines what you do. Attitude determines how well you do it",
            "You cannot climb the ladder of success dressed in the costume of failure",
            "People are not going to love you unless you love them",
            " Between the optimist and the pessimist, the difference is droll. The optimist sees the doughnut; the pessimist the hole! ",
            "Positive thinking will let you do everything better than negative thinking will", "We don\u2019t see things as they are, we see things as we are",
            "I don\u2019t wait for moods. You accomplish nothing if you do that. Your mind must know it has got to get down to earth", "Successful people start out in life with the same disadvantages as the rest of us. They just find ways to turn their disadvantages into assets", "I am convinced that life is 10% what happens to me and 90 % how I react to it",
            "The Gift of Giving is the Best Gift We Have Been Given", "Be kind. Every person you meet is fighting a difficult battle", "Happiness is a by-product,You cannot pursue it by itself",
            "Everyone who is successful must have dreamed of something", "Those who deny freedom to others deserve it not for themselves",
            "I am always doing that which I cannot do,in order that I may learn how to do it", "Arrange whatever pieces come your way", "Opportunity is missed by most people because it is dressed in overalls and looks like work",
            "Make the most of your regrets To regret deeply is to live afresh", "It is better to be hated for what you are than to be loved for something you are not", "The superior man seeks what is right the inferior one, what is profitable",
            "If you don\u2019t like something change it if you can\u2019t change it,change the way you think about it", "Growth for the sake of growth is the ideology of the cancer cell",
            "You don\u2019t choose your family They are God\u2019s gift to you as you are to them", "Man belongs to earth...earth does not belong to man", "I have not failed I\u2019ve just found 10,000 ways that won\u2019t work",
            "I never had a policy I have just tried to do my very best each and every day"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_thought, container, false);

        // The static list is read at view creation. The fragment keeps this reference even if
        // MainActivity later points its field at another list.
        list = MainActivity.list;

        thoughtlist = (ListView) view.findViewById(R.id.thoughtlist);
        // The typeface must be assigned before the adapter binds rows, otherwise rows would be set
        // to a null typeface.
        typeface = MainActivity.typeface;

        // The adapter gets the activity as its Context, for inflation, and the same list reference
        // the click listener uses below.
        thoughtlist.setAdapter(new thoughtAdapter(getActivity(), list));


        thoughtlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position is used directly as the list index, with no header rows in
                // between. For example, the first row shares list.get(0).getUsername(), the same
                // text the row displays.
                String content_headline = list.get(position).getUsername();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, content_headline);
                // Wrapping the send intent in createChooser shows the system picker, titled Share
                // via, on every tap, instead of going straight to a default app.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        return view;


    }


    /**
     * Maps the records one to one onto rows, in list order, with no filtering.
     */
    class thoughtAdapter extends BaseAdapter {
        List<DatastoreRecord> list;
        Context context;

        public thoughtAdapter(Context context, List<DatastoreRecord> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            // An empty list shows no rows. The list has to be non-null by the time the ListView
            // first asks for the count.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the index, so ids move when the list changes. The id handed to
            // the click listener equals position.
            return position;
        }


        /**
         * TargetApi only tells lint to treat this method as requiring HONEYCOMB; it changes
         * nothing at run time.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // With no recycled row available, a new one is inflated, and its TextView is found
            // once and kept in a ViewHolder stored as the row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.textviews, parent, false);
                holder.textView = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(holder);

            } else {
                // Recycled rows carry the ViewHolder set when they were first inflated, so the tag
                // cast is valid and no findViewById is needed.
                holder = (ViewHolder) convertView.getTag();
            }

            // The text must be replaced on every bind because a recycled row still holds the
            // previous record's text.
            holder.textView.setText(list.get(position).getUsername());
            // Uses the fragment's cached typeface rather than reading MainActivity on each bind.
            holder.textView.setTypeface(typeface);
            return convertView;
        }


    }

    /**
     * Holds one row's TextView and is stored in that row's tag.
     */
    class ViewHolder {

        TextView textView;


    }

}
