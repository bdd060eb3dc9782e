/*
 * Shows the DatastoreRecord list held in MainActivity.list as a scrolling list of text rows and
 * lets the user share a row's text through the system share chooser. onCreateView inflates the
 * layout and copies the static list reference into the fragment. It hands that same reference to a
 * statusAdapter, so the row drawn at position n and the click handled at position n both read
 * index n of one list. Rows show each record's getStatus() value in MainActivity.typeface. The
 * inner ViewHolder keeps each row's TextView so recycled rows skip the view lookup.
 */
package com.brilenia.com.thedayapp;

import android.content.Context;
import android.content.Intent;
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

import java.util.Calendar;
import java.util.List;

public class Status_fragment extends Fragment {

    ListView statuslist;
    /**
     * Same List object as MainActivity.list, not a copy. The adapter and the click listener both
     * index into it, so any change made to that list object is seen by both.
     */
    List<DatastoreRecord> list;
    Calendar calender_obj;
    TextView tv;


    public int day = 0, month = 0;
    String[] statuses = {"Typing a long text to your crush with your true feelings but then erasing it and typing\u2026 \nYeah. Ever Happened?",
            "Everybody knows how to love, but few people know how to stay in love with one person forever",
            "The ones who say \u201cyou can\u2019t\u201d and \u201cyou won\u2019t\u201d are probably the ones scared that \u201cyou will",
            "Anyone else sit on the toilet and play with their phone until you realized you have been finished 10 minutes ago",
            "Just finished blocking some of numbers on whatsapp, if you can read this then you got lucky",
            " Falling in love is only half of what I want. Staying in love with you till forever is the other",
            "Nothing is too small to know, and nothing is too big to attempt",
            "When you feel Like Giving up, remember why you held on for so long in the first place",
            "Sometimes I think to write LOL at the end of every answer in exams ",
            "80% of boys have girlfriends.. Rest 20% are having brain",
            "And in her smile I see something more beautiful than the stars",
            "I\u2019m not single, I\u2019m just romantically challenged",
            "Today morning when I was driving my Ferrari, the alarm woke me up",
            " I need Six months of vacation, Twice a year",
            " At last got to know how to loose weight in 10 days :Just turn your head right right then left and repeat whenever offered any food",
            "Who needs television when there is so much drama on Facebook",
            "I always say ''morning'' instead of ''good morning'' If it were a good morning I'd still be in bed instead of talking to people",
            "Scientist say the world is made up of Proton,Neutrons and Electrons\u2026they forgot to mention Morons like u",
            "formula for success\u2026\u2026.under promise and over deliver\u2026\u2026",
            "When a bird hits your window have you ever wondered if God is playing angry birds with you?",
            "Marriage is a 3 Ring Circus- 1. Engagement Ring, 2. Wedding Ring, 3. Suffering",
            "You never know how strong you are, until being strong is the only choice you have.",
            " God made coke. God made pepsi. God made me. Oh so sexy. God made rivers. God made lakes. God made you. Well\u2026we all make mistakes",
            "Doubt kills more dreams than failure ever will. Born to express not to impress",
            "I am not flirting. I am just being extra friendly to someone who is extra attractive",
            "The difference between pizza and your opinion is that I asked for pizza",
            " INSULT & WIFE Are Somewhat Similar in context\u2026.They Always Look Good\u2026IF IT IS NOT YOURS\u2026",
            " In a few moments you would sleep, and would place your head on the pillow, I want to tell you that you\u2019re my world, my love good night",
            "Love yourself. Love your day. Love your life,You are the most important",
            "Don't depend too much on anyone in this world. Because even your shadow leaves you when you're in darkness.",
            "Run with your dreams and follow your passions. Make things happen. Change courses. This will lead you to your destiny",
            "Start by doing whats necessary, then do whats possible and suddenly you are doing impossible",
            "Do not give up, the beginning is always the hardest",
            "I will marry the girl, who look pretty in her Voter card",
            "God is really creative , i mean ..just look at me :P",
            "Yesterday is history. Tomorrow is a mystery. Today is a gift. That's why it's called the present",
            "Hey I found your nose, it was in my business again",
            "Our dreams inspire us to live life to the fullest, our sorrows guide us in learning & accepting who we are, wisdom is what we achieve from experiencing both",
            "If others are jealous, you are doing something right",
            "Having Wife is a part of living But having Girlfriend along with Wife is a art of living",
            "Even my child started to walk without any support, nut my wife still holds my hand while walking",
            "Men are like public toilets, they are either taken or full of shit",
            "Most people have 5 sense and some people have 6 sense....\nbut my FRIENDS ARE blessed with an extra 7th senses .. Non-Sense...",
            "Every day is a new day and a new beginning, forget about yesterday and concentrate on your today in order to chase your dreams of tomorrow",
            "When the moon winks at U tonight..I wish sweet dreams embrace U tight..Hope UR day was quite alright..& I wish U a lovely Good Night..!"
            , " I asked God for a bike, but I know God doesn\u2019t work that way. So I stole a bike and asked for forgiveness",
            "Sometimes people have to cry out all their tears, to make room for a heart full of smiles",
            "It`s quite ironic that in life, the person that brings out the best in you and makes you strong.. is actually your weakness",
            "The definition of being stupid: seeing the truth, knowing the truth, and choosing to still believe the lies\u2026",
            "The biggest mistake you\u2019ll ever make, are the risks you didn\u2019t take",
            "Behind every stong soldier, there is an even stronger woman who stands behind him, supports him, and loves him with all her heart",
            "If you were the new burger at McDonalds you would be the Mcgorgeous!!!",
            "No man succeeds without a good woman behind him. Wife or mother, if it is both, he is twice blessed indeed",
            "It's better to be a lion for a day than a sheep all your life",
            "How much secrets are hidden on A cell phone is directly proportional to how quickly u snatch it back when someone takes it wink emoticon\n",
            "Why SUNSET is more colorful than SUNRISE? Its an irony of life saying \nsometimes,good things happen in goodbyes",
            "Being nice and sweet is often misunderstood as \nflirting or interested", "Damages don't get repaired by sorry,they\n get repaired by your behavior and efforts!!", "Am gonna Make my Status\u2026\u2026\u2026\u2026.better you too Focus on your Status only.",
            "Good morning\u2026let the stress begin", "I wake up everyday with a smile b\u2019coz I know I have something to be thankful for", "The mediocre teacher tells. The good teacher explains. The superior teacher demonstrates. The great teacher inspires",
            "Its hard to find a friend that's 96% funky 98% sexy and 100% sweet. So don\u2019t lose me!", "To have a great relationship, you have to choose being happy together instead of always having to be right", "Style is important\u2026 dress how you feel. Remember \u201cOutside reflects the inside\u201d",
            "All a person needs is a hand to hold, and a heart to understand", "Success is the proper utilization of failure", "An open mind leaves a chance for someone to drop a worthwhile thought in it", "The greatest thing this heart can achieve, is to find something worth to dream, and baby, you are the dream",
            "I\u2019m not laughing at you, I\u2019m laughing with you, you\u2019re just not laughing", "I don\u2019t know what makes you so stupid, but it really works", "Scientists are trying to figure out how long human can live without a brain. You can tell them your age",
            "It\u2019s not that you are weird\u2026it\u2019s just that everyone else is normal.", "I Loved A Girl and She Broke my heart\u2026.. Now every piece of my heart love DifferenT Girlz\u2026. People called it flirt Thats Not fair\u2026", "Life is best when your Friend supports you as a Family and your Family understands you as a Friend",
            "There are two great days in a person\u2019s life, the day we are born and the day we discover why", "It doesnt matter how long you have known him or her. If they keep you smiling since day one, they are a keeper", "Poor man walks miles to earn the food & rich man walks miles to digest the food",
            "Remember, you`re beautiful. But keep in mind that not everyone`s gonna be able to see that", "Today I caught myself smiling for no reason, then I realized I was thinking about you", "Excuse me, do you mind if I stare at you for a minute? I want to remember your face for my dreams",
            "I will do less laundry and use more deodorant", "Love is like the sun coming out from the clouds and warming your soul", "The beauty of life is, while we can\u2019t undo what is done, but we can see it, understand it, learn from it and change",
            "A man who dares to waste one hour of time has not discovered the value of life", "A kiss is an event whose probability depends on the vital statistics of 36-24-36"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout root pick up matching
        // layout params.
        View view = inflater.inflate(R.layout.fragment_status_fragment, container, false);
        // The static field is read once, when the view is created. If MainActivity later assigns a
        // different list object to it, this fragment keeps the old one until its view is created
        // again.
        list = MainActivity.list;

        statuslist = (ListView) view.findViewById(R.id.thoughtlist);

        // getActivity() gives the adapter the Context it needs for the layout inflater service.
        // The adapter receives the same list reference as the field above, which keeps row indices
        // and click indices in step.
        statuslist.setAdapter(new statusAdapter(getActivity(), list));


        statuslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position comes straight from the ListView and equals the list index, since this
                // code adds no header rows. For example, tapping the third row reads
                // list.get(2).getStatus().
                String content_headline = list.get(position).getStatus();
                // ACTION_SEND with type text/plain and the text in EXTRA_TEXT is the standard
                // shape that share targets accept for plain text.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, content_headline);
                // createChooser makes the system show its picker, titled Share via, on every tap,
                // even if the user has set a default app for this kind of intent.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        return view;
    }


    /**
     * Turns each record in its list into one row with no filtering or sorting, so row order is
     * list order and row count is list size.
     */
    class statusAdapter extends BaseAdapter {
        List<DatastoreRecord> list;
        Context context;

        public statusAdapter(Context context, List<DatastoreRecord> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            // The ListView calls this to size itself. An empty list gives zero rows, and a null
            // list would throw here, so the list must be set before the adapter is attached.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The index doubles as the row id, so ids shift when items are inserted or removed.
            // The id passed to onItemClick is therefore the same number as position.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // convertView is null when the ListView has no spare row to recycle. A new row is then
            // inflated from R.layout.textviews, and its TextView is looked up once and stored as
            // the row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.textviews, parent, false);
                holder.textView = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(holder);

            } else {
                // A recycled row already carries its ViewHolder in its tag. The cast holds because
                // every row this adapter inflates is tagged in the branch above.
                holder = (ViewHolder) convertView.getTag();
            }

            // The text is set on every bind because a recycled row still shows the status of the
            // record it displayed before.
            holder.textView.setText(list.get(position).getStatus());
            // MainActivity.typeface is read on each bind, so a row uses whatever typeface that
            // field holds when the row scrolls into view.
            holder.textView.setTypeface(MainActivity.typeface);
            return convertView;
        }


    }

    /**
     * Per-row cache of the row's TextView, attached to the row view through setTag.
     */
    class ViewHolder {

        TextView textView;


    }


}
