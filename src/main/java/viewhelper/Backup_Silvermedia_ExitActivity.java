package viewhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.quadavan.recover.photo.backup.R;

/**
 * This is the exit screen. Back presses are ignored, so it can only be left through its buttons.
 */
public class Backup_Silvermedia_ExitActivity extends Activity {
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_silver_helper_activity_exit);
        ImageView yesbtn = (ImageView) findViewById(R.id.yes);
        ImageView ratebtn = (ImageView) findViewById(R.id.rate);
        ImageView nobtn = (ImageView) findViewById(R.id.no);
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridView.setAdapter(new ExitAdapter(this));
        ratebtn.setOnClickListener(new RateClickListener(this));
        nobtn.setOnClickListener(new ExitMainClickListener(this));
        yesbtn.setOnClickListener(new YesClickListener(this));
    }

    public class ExitAdapter extends BaseAdapter {
        private Context context;

        public ExitAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The size follows AppConfig.appList, which is filled by the registration response; an
            // empty list shows an empty grid.
            return AppConfig.appList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so every call inflates a fresh cell.
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AppItem item = AppConfig.appList.get(position);
            View grid = layoutInflater.inflate(R.layout.backup_silver_helper_adaper_gridview, null);
            TextView txt_page_title = (TextView) grid.findViewById(R.id.txt_title);
            ImageView img_page_cover = (ImageView) grid.findViewById(R.id.iv);
            // The tag carries the package name so the click listener can tell which app was
            // chosen.
            grid.setTag(item.getPackageName());
            grid.setOnClickListener(new ItemClickListener(this));
            txt_page_title.setText(item.getTitle());
            Picasso.with(this.context).load(item.getImageUrl()).into(img_page_cover);
            return grid;
        }
    }

    /**
     * Left empty on purpose so that the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
