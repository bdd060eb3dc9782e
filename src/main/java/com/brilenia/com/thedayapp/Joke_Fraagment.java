/*
 * Shows the records that MainActivity loaded as a scrolling list of joke texts, and lets a tap
 * share one of them. onCreateView reads the record list and the typeface from MainActivity's
 * static fields, so MainActivity.onCreate has to set them before this view is created. It passes
 * the list to the inner jokeAdapter, which fills one white text row per record and caches each
 * row's TextView in a ViewHolder. A tap reads the same record's getJoke() text and sends it
 * through an ACTION_SEND chooser.
 */
package com.brilenia.com.thedayapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class Joke_Fraagment extends Fragment{

	/**
	 * Found again in the freshly inflated layout each time onCreateView runs, so it always belongs
	 * to the current view.
	 */
	ListView listView;
	/**
	 * Null until onCreateView runs. After that it refers to the same list object as
	 * MainActivity.list, so it is still null if MainActivity has not set that field yet.
	 */
	List<DatastoreRecord> list=null;
	/**
	 * Copied from MainActivity in onCreateView. The inner adapter reads this outer field when it
	 * styles each row, rather than keeping its own copy.
	 */
	Typeface typeface;
	String []jokes={"Wife: I look fat. Can you give me a compliment?\nHusband: You have perfect eyesight.",
"Q: Why do Mexicans eat beans for dinner? \nA: So they can take bubble baths. ",
"Yo momma is so fat, I took a picture of her last Christmas and it's still printing.",
"Teacher:Kids,what does the chicken give you?\"\nStudent:Meat!\"\nTeacher:good! Now what does the pig give you?\"\nStudent:Bacon!\"\nTeacher:Great! And what does the fat cow give you?\"\nStudent:Homework!",
"I asked a Chinese girl for her number.\nShe said,Sex! Sex! Sex! Free sex tonight! \nI said,Wow!\nThen her friend said, She means 666-3629.\" ",
	"A science teacher tells his class, \"Oxygen is a must for breathing and life. It was discovered in 1773.\n A blonde student responds, \"Thank God I was born after 1773! Otherwise I would have died without it.\" ",
"Girlfriend: Darling, will you give me a ring on our wedding day? \nBoyfriend: Sure, what is your number?",
		"A boy asks his mom, \"Why am I black and you're white?\" She says, \"Don't even go there. The way that party went, you're lucky you don't bark.",
	"Q: Why didn't the man report his stolen credit card?A: The thief was spending less then his wife",
	"I watched Justin Bieber get shot in CSI and my brother asked \"Why are you crying?I said \"Because he didn't die in real life\n",
	"Priest: Kim, do you take Kanye to be your lawfully wedded husband to love and cherish?\nKim: I..\n*Kanye grabs mic*Kanye: She do",
		"A Small Misunderstanding:\nA man telephoned the airline office and asked, “How long does it take to fly to Boston?” The clerk said, “Just a minute…” “Thank you,” the man said and hung up",
	"Three Ways To Catch A Tiger\n1. Newton’s Method – Allow The Tiger To Catch You & Catch The Tiger\n2. Einstein’s Method – Chase The Tiger Until It Becomes Tired And Then Catch It.\n3. Police Method – Catch A Cat & Beat It Until It Accepts Its A Tiger.",
	"A Single Spelling Mistake, That Caused A Divorce\nA Man Went to Goa & Sent SMS 2 Wife:\n“Having The Most Wonderful Time Of My Life Wish You Were Her (Here)",
	"OH MY GOODNESS!! You are not going to believe it, I saw the cutest thing in a store window. I was going to buy it for you but then I realized that it was my reflection",
		"We spend the first twelve months of our children’s lives teaching them to walk and talk and the next twelve telling them to sit down and shut up",
		"A brunette walked into a room and saw her blonde friend whooping and hollering\n“What’s the matter?” The brunette inquired\n“Nothing at all. I just done finished a jigsaw puzzle in record time!” The blonde beamed\n“How long did it take you?”\n“Well, the box said ‘3 to 5 Years’ but I did it in a month!",
		"Bright Joke\nLight travels faster than sound. This is why some people appear bright until you hear them speak.",
	"An English professor wrote the words, \"Woman without her man is nothing\" on the blackboard and directed his students to punctuate it correctly.\nThe men wrote: \"Woman, without her man, is nothing\nThe women wrote: \"Woman: Without her, man is nothing",
		"After drinking, Men talk unnecessarily, Become emotional,\nDrive badly, Stop thinking, Fight for nothing\nWomen can do all these without drinking!",
		"A woman has the last word in any argument.\nAnything a man says after that is the beginning of a new argument",
		"A man sat down and was seriously staring at the marriage certificate, after a long time his wife asked, “What are you looking for? He replied, “The expiration date",
		"Attending a wedding for the first time, a little girl whispered to her mother,why is the bride dressed in white?Because white is the color of happiness,her mother explained.And today is the happiest day in her life.The child thought about this for a moment,So why is the groom wearing black?",
		"After a quarrel, a wife said to her husband, \"You know, I was a fool when I married you.\" And the husband replied, \"Yes, dear, but I was in love and didn't notice it.",
		"TEACHER: What do you call a person who keeps on talking when people are no longer\ninterested?\nPUPILS: A teacher.",
		"A father and son went deep-sea fishing. Out at sea, the father sees his son drilling a hole in the boat, when asked what he was doing, the son replied, \"there's water coming into the boat, so I made a another hole for it to escape",
		"A beautiful, sexy, good looking lady was sitting next to a guy in a plane.. The lady said to him ' Can you help me remove something from my breast please? ‘The exciting young man replied, 'Wow! It will be my pleasure....... So what is it?' \"Your Eyes, idiot",
	"A dog thinks: Hey, these people I live with feed me, love me, provide me with a nice warm, dry house, pet me, and take good care of me... They must be Gods! \nA cat thinks: Hey, these people I live with feed me, love me, provide me with a nice warm, dry house, pet me, and take good care of me... I must be a God",
	"Q: What do you call an intelligent, attractive, sensitive man?\nA: A rumor",
	"The best answer to the question asked in an interview, \"Where do you see yourself in 5 years' time?\" . . . \"In the mirror as always",
	"Two barbershops were in red-hot competition. One put up a sign advertising haircuts for 7-dollars. His competitor put up one that read, “We repair 7-dollars hair cuts",
	"Q. How many programmers does it take to change a light bulb?\nA. None. That's a hardware issue",
	"A man asks a trainer in the gym: \"I want to impress that beautiful girl, which machine can I use?\"\nThe trainer replied; “Use the ATM outside the gym!!!",
	"Our generation never got a break. When we were young they taught us to respect our elders. Now that we are older, they tell us to listen to the youth of the country",
	"A man solves the problem of too many visiting relatives. He borrowed money from the rich ones and loaned it to the poor ones. Now none of them come back",
	"In a Classroom the teacher asks; Maria, go to the map and find North America\nMARIA: Here it is.\nTEACHER: Correct. Now class, who discovered America?\nCLASS: Maria",
		"If at first you don't succeed, skydiving is not for you!",
		"Guy: Haven’t I seen you someplace before?\nGirl: Yes, that’s why I don’t go there anymore",
		"Do you have a picture of yourself? So I can show Santa what I want for Christmas!",
		"Edward Hale, while chaplain of the U.S. Senate, was asked, \"Do you pray for the senators?\"\nHe quickly replied, \"No. After getting to know the senators, I pray for the people",
		"A: Just look at that young person with the short hair and blue jeans. Is it a boy or a girl?\nB: It's a girl. She's my daughter.\nA: Oh, I'm sorry, sir. I didn't know that you were her father.\nB: I'm not. I'm her mother",
		"A: Hey, man! Please call me a taxi.\nB: Yes, sir. You are a taxi",
		"The patient says, \"Doctor, I have a pain in my eye whenever I drink tea.\"\nThe doctor says, \"Take the spoon out of the mug before you drink.",
		"Yo mama so fat, her portrait fell off the wall",
		"Did You Hear About The Two Guys That Stole Calender?\n They Each Got Six Months",
		"Yo momma is so fat when she got on the scale it said, \"I need your weight not your phone number.\" ",
		"I used to think the brain was the most important organ. Then I thought, look what’s telling me that",
		"A man asks, “God, why did you make woman so beautiful?” God responded, ”So you would love her.” The man asks, “But God, why did you make her so dumb?” God replied, “So she would love you.” ",
"Scientists have proven that there are two things in the air that have been known to cause women to get pregnant: \ntheir legs",
"What does a nosey pepper do? Get jalapeño business",
"What is Bruce Lee’s favorite drink?\n Wataaaaah!","Want to hear a Potassium joke?\n K. ",
"There was a prison break and I saw a midget climb up the fence. As he jumped down her sneered at me and I thought, well that’s a little condescending",
"If you want to catch a squirrel just climb a tree and act like a nut",
"Maria went home happy, telling her mother about how she earned $20 by climbing a tree. Her mom responded, \"Maria, they just wanted to see your panties!\" Maria replied, \"See Mom, I was smart, I took them off!\" ",
"A man asks his wife, \"What would you do if I won the lottery?\" His wife says, \"Take half and leave your ass!\" The man replies, \"Great! I won 12 bucks, here is six, now get out!",
"Wife: \"Our new neighbor always kisses his wife when he leaves for work. Why don't you do that?\"\nHusband:How can I? I don't even know her",
		"Why don’t you ever see hippopotamus hiding in trees? Because they’re really good at it",
"My friend asked me, \"Why are you getting a divorce?\" I responded, \"My wife wasn't home the entire night and in the morning she said she spent the night at her sister's house.\" He said, \"So?\" And I responded, \"She's lying. I spent the night at her sister's house!\" ",
"How does NASA organize their company parties? They planet",
"Teacher: \"Answer this math problem: if your father earns $500 a week and gives half to your mother. What will he have?\" \nStudent:A heart attack.",
"What kind of shoes do ninjas wear? Sneakers",
"Wife:In my dream, I saw you in a jewelry store and you bought me a diamond ring.\nHusband: I had the same dream and I saw your dad paying the bill.",
"Yo momma is so fat her bellybutton gets home 15 minutes before she does",
"Why was six afraid of seven? Because seven was a well known six offender",
"What time is it when you have to go to the dentist? Tooth-hurtie",
"How do you make Holy water? Boil the hell out of it.",
"What did Jay-Z call his girlfriend before they got married? Feyoncé",
"Q: What's the difference between a black and an Asian? \nA: 10 minutes in the oven.",
"How many kids with ADHD does it take to change a light bulb? Let’s go play on our bikes",
"What do you call dangerous precipitation? A rain of terror",
"What’s the best part about living in Switzerland? Not sure, but the flag is a big plus",
"Two fish are in a tank. One turns to the other and asks “How do you drive this thing?”",
"Why can’t a bike stand on its own? It’s two tired",
"Why did not the lifeguard save the hippie? Because he was too far out man!",
"Last night I almost had a threesome, I only needed two more people!",
"What do you call a big pile of kittens? A mountain",
"I wondered why the baseball was getting bigger. Then it hit me",
"Atheism is a non-prophet organization",
"Just went to an emotional wedding. Even the cake was in tiers",
"When you get a bladder infection, urine trouble",
"I wrote a song about a tortilla. Well actually, it’s more of a wrap",
"What do you call a dinosaur with a extensive vocabulary? A thesaurus",
"How did the hipster burn his tongue? He drank his coffee before it was cool",
"PMS should just be called ovary-acting",
"Marketing companies should use chromosomes in advertisements because sex cells",
"Pampered cows produce spoiled milk",
"Learn sign language, it’s very handy",
"I started a band called 999 Megabytes — we haven’t gotten a gig yet",
"You want to hear a pizza joke? Never mind, it’s pretty cheesy"
};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. Attaching it here as well would add it twice.
		View view=inflater.inflate(R.layout.fragment_joke, container, false);
		// Only the reference is copied, so this fragment and MainActivity share one list. The
		// adapter and the click handler below both index into that same object.
		list=MainActivity.list;
		typeface=MainActivity.typeface;
		// The list view in fragment_joke has the id thoughtlist, and this fragment fills it with
		// joke rows.
		listView=(ListView) view.findViewById(R.id.thoughtlist);
		// getActivity() supplies the Context that the adapter uses to get its LayoutInflater. The
		// adapter gets the same list reference that the click handler uses.
		listView.setAdapter(new jokeAdapter(getActivity(), list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Inside this anonymous class, list is the fragment's field, which is the same
				// object the adapter draws from. Row positions therefore line up with list
				// indexes: tapping the third row gives position 2, which shares
				// list.get(2).getJoke(), the text shown in that row.
				String content_headline=list.get(position).getJoke();
		       Intent shareIntent = new Intent();
		       shareIntent.setAction(Intent.ACTION_SEND);
		       // With the text/plain type, the chooser offers only apps that accept a plain text
		       // extra.
		       shareIntent.setType("text/plain");
		       shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,content_headline);
				// createChooser shows the picker titled "Share via" on every tap, even if the user
				// has a default app for this action.
				startActivity(Intent.createChooser(shareIntent, "Share via"));
				}
			});
		return view;
	}
	/**
	 * An inner (non-static) class, so getView can read the enclosing fragment's typeface field.
	 * Its own list field hides the fragment's list inside this class, although both hold the same
	 * reference.
	 */
	class jokeAdapter extends BaseAdapter {
		Context context;
		List<DatastoreRecord> list;
		/**
		 * Only the Context is needed later, to get the inflater service in getView. The list is
		 * stored as given and may be null.
		 */
		public jokeAdapter(Context c, List<DatastoreRecord> l) {
			this.context = c;
			this.list = l;
		}
		@Override
		public int getCount() {
			// The records may be missing when loading them failed
			return list == null ? 0 : list.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the record itself. position must be below getCount(), otherwise List.get
			// throws IndexOutOfBoundsException.
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Records carry no id of their own here, so a row's id is just its position.
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Uses the view-holder pattern. A new row is inflated only when no recycled view is
			// offered, and findViewById runs once per inflated row.
			ViewHolder holder;
			// convertView is null when the list has no scrolled-off row to reuse for this
			// position.
			if (convertView == null) {
				holder=new ViewHolder();
				// Inflating with the parent and false gives the row the parent's layout parameters
				// without adding it. ListView adds the returned view itself.
				convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.textviews, parent, false);
				holder.textView=(TextView)convertView.findViewById(R.id.textView);
				// The holder is stored as the row's tag so that a later call with this row as
				// convertView can get its TextView back directly.
				convertView.setTag(holder);
			} else {
				// A recycled row already has a holder, so the lookup is skipped and only the
				// content below changes.
				holder = (ViewHolder) convertView.getTag();
			}
			// Text, colour and font are set on every call, because a recycled row still shows
			// whatever the previous row it displayed had set.
			holder.textView.setText(list.get(position).getJoke());
			holder.textView.setTextColor(Color.WHITE);
			// typeface here is the enclosing fragment's field, taken from MainActivity.typeface in
			// onCreateView.
			holder.textView.setTypeface(typeface);
			return convertView;
			}

	}
	/**
	 * One instance per inflated row, kept as that row's tag, which caches the row's single
	 * TextView.
	 */
	class ViewHolder{
		TextView textView;
	}
}
