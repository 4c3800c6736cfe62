package bighead.wallpaper.beauty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import bighead.wallpaper.picture.PictureItem;
import bighead.wallpaper.picture.PictureSelector;
import cn.elrimex.utils.IntListPrefs;

import java.util.List;

public class ChooseGirlActivity extends Activity {

  List<PictureItem> girls;
  int screenWidth;
  private GridView gridView;

  /**
   * An empty selection only shows a hint and is not saved, so the previous list stays.
   */
  @Override
  public void onBackPressed() {
    SharedPreferences prefs = getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    List<Integer> selectedIndices = PictureSelector.findSelectedIndices(girls);
    if (selectedIndices.size() == 0) {
      Toast.makeText(this, R.string.girl_choose, Toast.LENGTH_SHORT).show();
    } else {
      IntListPrefs.writeIntList(prefs, "girls", selectedIndices);
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenWidth = getWindowManager().getDefaultDisplay().getWidth();
    // Loads a fresh list that the adapter and click listener change in place.
    girls = PictureSelector.loadItems(this);
    setContentView(R.layout.activity_choosegirl);
    gridView = findViewById(R.id.gridView1);
    gridView.setAdapter(new GirlAdapter(this));
    gridView.setOnItemClickListener(new GirlClickListener(this));
  }

}
