// Stand-in for the app's backend (not the real server): diaries and articles, the endpoints that
// the diary screens reach (DynamicPresenter/DynamicModel, DynamicViewModel, UserActions, DialogHelper's
// quick post, MainPresenter's same city, ArticleViewModel).
package com.sydatra.ttcc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import com.sydatra.ttcc.backend.BackendServer.Params;
import com.sydatra.ttcc.backend.BackendServer.Refusal;

/**
 * Posts, comments and replies, likes (once per user), tips (paid in the tipper's diamonds; 405
 * without enough), tags, banners, random diary texts and articles. Every count in an answer is
 * derived from the state: likes from the likers, comments and replies from the comments, coins from
 * the tips. Lists are newest first, pages of pageSize (20 by default) from page 1.
 */
class DynamicHandlers {

    private final BackendServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    DynamicHandlers(BackendServer server) {
        this.server = server;
        server.route("lv2/trends/smGetTrends", p -> page(p, posts(p, ofType(p))));
        server.route("lv2/trends/xingGetTrends", p -> page(p, posts(p, ofType(p))));
        server.route("lv2/trends/xingGetTaTrends", p -> page(p, posts(p, post -> post.userId.equals(p.get("otherId")))));
        server.route("lv2/trends/xingGetTrendsById", p -> post(post(p.get("trendId")), viewer(p)));
        server.route("trends/enterOne", p -> post(post(p.get("trendsId")), viewer(p)));
        server.route("trends/peekOne", this::peek);
        server.route("lv2/trends/addTrends2", this::addPost);
        server.route("trends/deleteTrends", this::deletePost);
        server.route("userMassageList/getTongCity", this::sameCity);
        server.route("trendsUserAction/addAction", p -> likePost(p, true));
        server.route("trendsUserAction/deleteAction", p -> likePost(p, false));
        server.route("lv2/trends/getCommentByTrendsId", p -> page(p, comments(state().comments, p.get("trendsId"), "0", viewer(p))));
        server.route("lv2/trends/getReplyForTrendsComment", p -> page(p, comments(state().comments, null, p.get("commentId"), viewer(p))));
        server.route("lv2/trends/addComment", p -> comment(state().comments, addComment(p, state().comments, post(p.get("trendsId")).id), null));
        server.route("lv2/trends/deleteComment", this::deleteComment);
        server.route("lv2/trends/laudTrendsComment", p -> reactToComment(p, state().comments, true));
        server.route("lv2/trends/unLaudTrendsComment", p -> reactToComment(p, state().comments, false));
        server.route("lv2/trends/trendsCoin", this::tip);
        server.route("lv2/trends/getTrendsCoinList", this::tips);
        server.route("lv2/makeFriendCard/getTrendsLabelList", this::labels);
        server.route("lv2/circleBanner/getCircleBanners", p -> banners(p));
        server.route("trendsNotice/appGetTrendsNotice", p -> banners(p));
        server.route("trends/getDiaryContent", p -> state().diaryTexts.get(random.nextInt(state().diaryTexts.size())));
        server.route("article/smGetArticle", p -> page(p, articles(viewer(p))));
        server.route("article/addArticle", this::addArticle);
        server.route("article/getArticleLabelList", p -> articleTypes());
        server.route("article/addBrowse", p -> {
            article(p.get("articleId")).browseCount++;
            return null;
        });
        server.route("article/addAction", p -> likeArticle(p, true));
        server.route("article/deleteAction", p -> likeArticle(p, false));
        server.route("article/getCommentByArticleId", p -> page(p, comments(state().articleComments, p.get("articleId"), null, viewer(p))));
        server.route("article/addComment", p -> addComment(p, state().articleComments, article(p.get("articleId")).id).id);
        server.route("article/laudArticleComment", p -> reactToComment(p, state().articleComments, true));
        server.route("article/unLaudArticleComment", p -> reactToComment(p, state().articleComments, false));
    }

    private State state() {
        return server.state();
    }

    // ---- posts ----

    /** addTrends2: the DynamicModel (sign, token, trends). The answer's msg is the diamonds rewarded (none). */
    private Object addPost(Params p) {
        State.User user = server.caller(p);
        if (state().postNeedsAuth && user.authIdCard != 1) {
            throw new Refusal(409, "请先完成认证再发布日记");
        }
        if (state().postNeedsVip && user.vipState <= 1) {
            throw new Refusal(405, "开通会员才可以发布日记哦");
        }
        JsonObject trends = gson.fromJson(p.get("trends"), JsonObject.class);
        State.Post post = gson.fromJson(trends, State.Post.class);
        if (post.content == null || post.content.isEmpty()) {
            throw new Refusal(400, "缺少参数content");
        }
        post.id = nextId();
        post.userId = user.id;
        // the tags come as voiceBucket, which is the voice's bucket when a voice was uploaded
        post.label = post.voice == null || post.voice.isEmpty() ? text(trends, "voiceBucket") : null;
        post.createTime = System.currentTimeMillis();
        post.likes = new ArrayList<>();
        post.tips = new ArrayList<>();
        state().posts.put(post.id, post);
        throw new Refusal(200, "0", post(post, user));
    }

    /** deleteTrends: id; only one's own post goes, with its comments. */
    private Object deletePost(Params p) {
        State.User user = server.caller(p);
        State.Post post = post(p.get("id"));
        if (!post.userId.equals(user.id)) {
            throw new Refusal(400, "只能删除自己的日记");
        }
        state().posts.remove(post.id);
        state().comments.values().removeIf(comment -> comment.postId.equals(post.id));
        return null;
    }

    /** peekOne: userId; a random post of someone else, its author for a chat. */
    private Object peek(Params p) {
        List<State.Post> others = new ArrayList<>();
        for (State.Post post : state().posts.values()) {
            if (!post.userId.equals(p.get("userId"))) {
                others.add(post);
            }
        }
        return others.isEmpty() ? null : post(others.get(random.nextInt(others.size())), null);
    }

    /** trendsUserAction/addAction (like) and deleteAction (unlike): trendsId, action 1. */
    private Object likePost(Params p, boolean like) {
        State.User user = server.caller(p);
        List<String> likes = post(p.get("trendsId")).likes;
        if (like && likes.contains(user.id)) {
            throw new Refusal(403, "已经点过赞了");
        }
        if (!like && !likes.remove(user.id)) {
            throw new Refusal(405, "还没有点赞");
        }
        if (like) {
            likes.add(user.id);
        }
        return null;
    }

    /** trendsCoin: trendsId, price; paid from the tipper's diamonds. */
    private Object tip(Params p) {
        State.User user = server.caller(p);
        State.Post post = post(p.get("trendsId"));
        int price = number(p.get("price"));
        if (price <= 0) {
            throw new Refusal(400, "投币数量不正确");
        }
        if (post.userId.equals(user.id)) {
            throw new Refusal(400, "不能自己给自己投币哦！");
        }
        if (user.diamondNum < price) {
            throw new Refusal(405, "钻石余额不足");
        }
        user.diamondNum -= price;
        State.Tip tip = new State.Tip();
        tip.userId = user.id;
        tip.price = price;
        tip.time = System.currentTimeMillis();
        post.tips.add(tip);
        return post(post, user);
    }

    /** getTrendsCoinList: trendsId; who tipped, newest first, each with the post's total as count. */
    private Object tips(Params p) {
        server.caller(p);
        State.Post post = post(p.get("trendsId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Tip tip : post.tips) {
            Map<String, Object> row = author(tip.userId);
            row.put("price", tip.price);
            row.put("updateTime", String.valueOf(tip.time));
            row.put("count", coins(post));
            list.add(0, row);
        }
        return page(p, list);
    }

    /** getTongCity: the other users of the caller's city who wrote diaries, by their latest. */
    private Object sameCity(Params p) {
        State.User me = server.caller(p);
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (State.Post post : sorted(state().posts.values(), post -> post.createTime)) {
            State.User user = state().users.get(post.userId);
            if (user == null || user.id.equals(me.id) || me.city == null || !me.city.equals(user.city) || rows.containsKey(user.id)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("otherId", user.id);
            row.put("otherNick", user.nick);
            row.put("otherHead", user.userheads);
            row.put("otherSex", user.sex);
            row.put("otherAge", String.valueOf(user.age));
            row.put("vipState", user.vipState);
            row.put("onlineTime", user.onlineTime);
            row.put("createTime", String.valueOf(post.createTime));
            row.put("msgContent", user.city);
            rows.put(user.id, row);
        }
        return page(p, new ArrayList<>(rows.values()));
    }

    /** Posts the request may see (multimediaType above 0 keeps that kind), newest first. */
    private List<Map<String, Object>> posts(Params p, Predicate<State.Post> which) {
        State.User viewer = viewer(p);
        int kind = number(p.get("multimediaType"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Post post : sorted(state().posts.values(), post -> post.createTime)) {
            if (which.test(post) && (kind <= 0 || post.multimediaType == kind)) {
                list.add(post(post, viewer));
            }
        }
        return list;
    }

    /** The square's posts: by authors of the sex the request's type names (1 men, 2 women; 0 or none all). */
    private Predicate<State.Post> ofType(Params p) {
        int sex = number(p.get("type"));
        return post -> sex <= 0 || state().users.containsKey(post.userId) && state().users.get(post.userId).sex == sex;
    }

    /** A post as the app's DynamicBean: the post, its author and counts, and action 1 if the viewer liked it. */
    private Map<String, Object> post(State.Post post, State.User viewer) {
        Map<String, Object> bean = author(post.userId);
        JsonObject fields = gson.toJsonTree(post).getAsJsonObject();
        fields.remove("likes");
        fields.remove("tips");
        bean.putAll(gson.fromJson(fields, Map.class));
        bean.put("createTime", post.createTime);
        bean.put("laudCount", post.likes.size());
        bean.put("action", viewer != null && post.likes.contains(viewer.id) ? 1 : 0);
        bean.put("coinNum", coins(post));
        bean.put("commentNum", count(state().comments, comment -> comment.postId.equals(post.id)));
        return bean;
    }

    private State.Post post(String id) {
        State.Post post = id == null ? null : state().posts.get(id);
        for (State.CompanionPost companionPost : state().companionPosts) {
            if (post == null && companionPost.id.equals(id)) {
                post = companionPost;
            }
        }
        if (post == null) {
            throw new Refusal(400, "日记不存在");
        }
        return post;
    }

    private int coins(State.Post post) {
        int sum = 0;
        for (State.Tip tip : post.tips) {
            sum += tip.price;
        }
        return sum;
    }

    // ---- comments (of posts and of articles) ----

    /** addComment: postId's comment (parentId "0") or a reply to parentId under its top comment superId. */
    private State.Comment addComment(Params p, Map<String, State.Comment> comments, String postId) {
        State.User user = server.caller(p);
        p.need("content");
        State.Comment comment = new State.Comment();
        comment.id = nextId();
        comment.postId = postId;
        comment.userId = user.id;
        comment.content = p.get("content");
        if (p.get("parentId") != null && !p.get("parentId").equals("0")) {
            State.Comment parent = comment(comments, p.get("parentId"));
            comment.parentId = parent.id;
            comment.superId = parent.superId.equals("0") ? parent.id : parent.superId;
        }
        comment.createTime = System.currentTimeMillis();
        comments.put(comment.id, comment);
        return comment;
    }

    /** deleteComment: commontId; one's own comment, with its replies. */
    private Object deleteComment(Params p) {
        State.User user = server.caller(p);
        State.Comment comment = comment(state().comments, p.get("commontId"));
        if (!comment.userId.equals(user.id)) {
            throw new Refusal(400, "只能删除自己的评论");
        }
        state().comments.values().removeIf(c -> c.id.equals(comment.id) || c.superId.equals(comment.id));
        return null;
    }

    /** laud (like, action 1, or dislike, action 2) once per user; unLaud takes that back. */
    private Object reactToComment(Params p, Map<String, State.Comment> comments, boolean add) {
        State.User user = server.caller(p);
        State.Comment comment = comment(comments, p.get("commentId"));
        List<String> list = "2".equals(p.get("action")) ? comment.dislikes : comment.likes;
        if (add && (comment.likes.contains(user.id) || comment.dislikes.contains(user.id))) {
            throw new Refusal(400, "您已经操作过了");
        }
        if (!add && !list.remove(user.id)) {
            throw new Refusal(400, "您还没有操作过");
        }
        if (add) {
            list.add(user.id);
        }
        return null;
    }

    /** The comments of postId (null: any) under superId (null: any), newest first. */
    private List<Map<String, Object>> comments(Map<String, State.Comment> comments, String postId, String superId, State.User viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Comment comment : sorted(comments.values(), c -> c.createTime)) {
            if ((postId == null || comment.postId.equals(postId)) && (superId == null || comment.superId.equals(superId))) {
                list.add(comment(comments, comment, viewer));
            }
        }
        return list;
    }

    /** A comment as the app's bean: with its author, counts, the viewer's like (1) or dislike (2), the nick it replies to. */
    private Map<String, Object> comment(Map<String, State.Comment> comments, State.Comment comment, State.User viewer) {
        Map<String, Object> bean = author(comment.userId);
        bean.put("id", comment.id);
        bean.put("trendsId", comment.postId);
        bean.put("content", comment.content);
        bean.put("parentId", comment.parentId);
        bean.put("superId", comment.superId);
        bean.put("createTime", comment.createTime);
        bean.put("laudCount", comment.likes.size());
        bean.put("stampCount", String.valueOf(comment.dislikes.size()));
        bean.put("replyNum", count(comments, c -> c.superId.equals(comment.id)));
        bean.put("action", viewer == null ? 0 : comment.likes.contains(viewer.id) ? 1 : comment.dislikes.contains(viewer.id) ? 2 : 0);
        State.Comment parent = comments.get(comment.parentId);
        if (parent != null) {
            bean.put("replyNick", nick(parent.userId));
        }
        return bean;
    }

    private State.Comment comment(Map<String, State.Comment> comments, String id) {
        State.Comment comment = id == null ? null : comments.get(id);
        if (comment == null) {
            throw new Refusal(400, "评论不存在");
        }
        return comment;
    }

    // ---- articles ----

    /** addArticle: the ArticleModel (sign, token, article). */
    private Object addArticle(Params p) {
        State.User user = server.caller(p);
        State.Article article = gson.fromJson(p.get("article"), State.Article.class);
        if (article == null || article.headline == null || article.headline.isEmpty() || article.content == null || article.content.isEmpty()) {
            throw new Refusal(400, "缺少参数article");
        }
        article.id = nextId();
        article.userId = user.id;
        article.createTime = System.currentTimeMillis();
        article.browseCount = 0;
        article.likes = new ArrayList<>();
        state().articles.put(article.id, article);
        return null;
    }

    /** The articles as DynamicBeans, newest first. */
    private List<Map<String, Object>> articles(State.User viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Article article : sorted(state().articles.values(), a -> a.createTime)) {
            Map<String, Object> bean = author(article.userId);
            bean.put("id", article.id);
            bean.put("headline", article.headline);
            bean.put("describe", article.describe);
            bean.put("content", article.content);
            bean.put("image1", article.image1);
            bean.put("articleType", article.articleType);
            bean.put("createTime", article.createTime);
            bean.put("browseCount", article.browseCount);
            bean.put("laudCount", article.likes.size());
            bean.put("action", viewer != null && article.likes.contains(viewer.id) ? 1 : 0);
            bean.put("commentNum", count(state().articleComments, c -> c.postId.equals(article.id)));
            list.add(bean);
        }
        return list;
    }

    /** article/addAction (like) and deleteAction (unlike): articleId, once per user. */
    private Object likeArticle(Params p, boolean like) {
        State.User user = server.caller(p);
        List<String> likes = article(p.get("articleId")).likes;
        if (like == likes.contains(user.id)) {
            throw new Refusal(400, like ? "已经点过赞了" : "还没有点赞");
        }
        if (like) {
            likes.add(user.id);
        } else {
            likes.remove(user.id);
        }
        return null;
    }

    private State.Article article(String id) {
        State.Article article = id == null ? null : state().articles.get(id);
        if (article == null) {
            throw new Refusal(400, "文章不存在");
        }
        return article;
    }

    private Object articleTypes() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String type : state().articleTypes) {
            list.add(Map.of("articleType", type));
        }
        return list;
    }

    // ---- tags and banners ----

    /** getTrendsLabelList: type ("1" pictures, "2" video); BaseBean {id, typeStr}. */
    private Object labels(Params p) {
        List<Map<String, String>> list = new ArrayList<>();
        List<String> labels = state().trendsLabels.getOrDefault(String.valueOf(number(p.get("type"))), List.of());
        for (int i = 0; i < labels.size(); i++) {
            list.add(Map.of("id", String.valueOf(i + 1), "typeStr", labels.get(i)));
        }
        return list;
    }

    /** The banners, to anyone (402 only for a stale token). */
    private Object banners(Params p) {
        viewer(p);
        return state().banners;
    }

    // ---- helpers ----

    /** The user a request is for: its token's (402 when stale), else the userId it names, if any. */
    private State.User viewer(Params p) {
        if (p.get("token") != null && !p.get("token").isEmpty()) {
            return server.caller(p);
        }
        return p.get("userId") == null ? null : state().users.get(p.get("userId"));
    }

    /** An author's fields of a DynamicBean or a comment. */
    private Map<String, Object> author(String userId) {
        State.User user = state().users.get(userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", userId);
        if (user != null) {
            bean.put("nick", user.nick);
            bean.put("headImage", user.userheads);
            bean.put("userheads", user.userheads);
            bean.put("sex", user.sex);
            bean.put("age", user.age);
            bean.put("vipState", user.vipState);
        }
        return bean;
    }

    private String nick(String userId) {
        State.User user = state().users.get(userId);
        return user == null ? "" : user.nick;
    }

    private String nextId() {
        return String.valueOf(state().nextDiaryId++);
    }

    /** The page the request asks for (page from 1, pageSize 20 by default). */
    private static <T> List<T> page(Params p, List<T> all) {
        int size = number(p.get("pageSize")) > 0 ? number(p.get("pageSize")) : 20;
        int from = Math.max(0, number(p.get("page")) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static <T> List<T> sorted(Iterable<T> items, java.util.function.ToLongFunction<T> time) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort(Comparator.comparingLong(time).reversed());
        return list;
    }

    private static int count(Map<String, State.Comment> comments, Predicate<State.Comment> which) {
        int count = 0;
        for (State.Comment comment : comments.values()) {
            if (which.test(comment)) {
                count++;
            }
        }
        return count;
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
