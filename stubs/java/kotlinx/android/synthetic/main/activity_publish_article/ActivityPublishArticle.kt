// Stand-in for Kotlin Android Extensions' synthetic views of layout activity_publish_article (not the
// compiler plugin's output): each is findViewById of the view with that id.
package kotlinx.android.synthetic.main.activity_publish_article

import android.app.Activity
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sydatra.ttcc.R

val Activity.et_article_title: EditText get() = findViewById<EditText>(R.id.et_article_title)
val Activity.et_article_desc: EditText get() = findViewById<EditText>(R.id.et_article_desc)
val Activity.et_article_content: EditText get() = findViewById<EditText>(R.id.et_article_content)
val Activity.gv_pic_layout: GridView get() = findViewById<GridView>(R.id.gv_pic_layout)
val Activity.iv_top_back: ImageView get() = findViewById<ImageView>(R.id.iv_top_back)
val Activity.ll_article_type: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_article_type)
val Activity.tv_article_type: TextView get() = findViewById<TextView>(R.id.tv_article_type)
val Activity.tv_top_right: TextView get() = findViewById<TextView>(R.id.tv_top_right)
val Activity.tv_top_title: TextView get() = findViewById<TextView>(R.id.tv_top_title)
