/*
 * 题目页面共用脚本。每个页面以 PAGE 指明题型；Java 端（SubjectFragment、SubjectTestFragment、
 * SubjectVocabularyFragment、SubjectKnowledgeFragment1）在页面加载完后调用下面的全局函数传入题目，
 * 作答经 addJavascriptInterface 注入的 wv 交回：wv.answer(json)（{isWin, userRespond}，小题狂练为
 * userRespond 数组）、wv.jump() 下一题、wv.jumpKnowledge(tipId) 看知识点、wv.showEmpty(msg) 未作答提示、
 * wv.showImage(url) 看大图（知识点页）。用户答案 userRespond 为 JSON 数组文本，回顾时原样传回
 * loadUserAnswerDataAction。
 */
var Q = null, used = null, math = false;
// 页面对应的作答方式；没有选项时按填空作答
var KINDS = {choice: 'one', multi: 'many', correct: 'many', cloze: 'pick', line: 'pick', sort: 'sort'};

document.body.innerHTML = '<div id="category_div"><span id="title"></span><span id="index"></span></div>'
    + '<div id="stem"></div><div id="work"></div><div id="result"></div><div id="bar"></div>';

function $(id) { return document.getElementById(id); }
function parse(s) { if (typeof s != 'string') return s; try { return JSON.parse(s); } catch (e) { return s; } }
function list(v) { v = parse(v); return v == null || v === '' ? [] : v instanceof Array ? v : [v]; }
// LaTeX 不渲染，只把 $…$ 原文标出
function tex(s) { s = s == null ? '' : String(s); return math ? s.replace(/\$([^$]+)\$/g, '<code class="tex">$$$1$$</code>') : s; }
function same(a, b) { return String(a).trim().toLowerCase() == String(b).trim().toLowerCase(); }
// 答案项为数字时是选项序号，为文字时是选项内容
function hit(a, i, opts) { return typeof a == 'number' ? a == i : opts[i] == a; }
function text(a, opts) { return tex(typeof a == 'number' ? opts[a] : a); }
function inputs() { return [].slice.call(document.querySelectorAll('#stem input, #work input, #work select')); }
function button(label, fn, minor) {
    var b = document.createElement('button');
    b.textContent = label;
    b.onclick = fn;
    if (minor) b.className = 'minor';
    $('bar').appendChild(b);
}
function units(opts, parent) {
    var h = '';
    for (var i = 0; i < opts.length; i++) {
        h += '<div class="unit" data-i="' + i + '"><b>' + String.fromCharCode(65 + i) + '</b>' + tex(opts[i]) + '</div>';
    }
    parent.innerHTML += h;
}
function picked() {
    return [].map.call(document.querySelectorAll('.unit.on'), function (u) { return +u.getAttribute('data-i'); });
}

var choice = {
    build: function () { units(Q.units, $('work')); },
    tap: function (u) {
        if (Q.kind == 'one') [].forEach.call(document.querySelectorAll('.unit.on'), function (o) { if (o != u) o.className = 'unit'; });
        u.className = u.className == 'unit' ? 'unit on' : 'unit';
    },
    get: function () { var r = picked(); return r.length ? r : null; },
    set: function (r) { r.forEach(function (i) { var u = document.querySelector('.unit[data-i="' + i + '"]'); if (u) u.className = 'unit on'; }); },
    win: function (r) {
        return r.length == Q.answer.length && Q.answer.every(function (a) { return r.some(function (i) { return hit(a, i, Q.units); }); });
    },
    right: function () { return Q.answer.map(function (a) { return text(a, Q.units); }).join('，'); }
};

var K = {
    one: choice,
    many: choice,
    // 填空：每个答案一个输入框（英语填空题的输入框已在题干里）
    fill: {
        build: function () {
            if ($('stem').querySelector('input')) return;
            var h = '';
            for (var k = 0; k < Math.max(1, Q.answer.length); k++) h += '<div class="row">(' + (k + 1) + ') <input class="fill" type="text"></div>';
            $('work').innerHTML = h;
        },
        get: function () {
            var r = inputs().map(function (x) { return x.value.trim(); });
            return r.every(function (v) { return v; }) ? r : null;
        },
        set: function (r) { inputs().forEach(function (x, k) { x.value = r[k] == null ? '' : r[k]; }); },
        win: function (r) { return r.length == Q.answer.length && Q.answer.every(function (a, k) { return same(r[k], a); }); },
        right: function () { return Q.answer.map(tex).join(Q.mode == '0' ? '' : '，'); }
    },
    // 下拉选择：完形填空每空从选项中选，连线题左列每项从右列中选
    pick: {
        build: function () {
            var h = '';
            for (var k = 0; k < Q.labels.length; k++) {
                h += '<div class="row">' + tex(Q.labels[k]) + ' <select><option value="-1"></option>';
                for (var i = 0; i < Q.opts.length; i++) h += '<option value="' + i + '">' + Q.opts[i] + '</option>';
                h += '</select></div>';
            }
            $('work').innerHTML = h;
        },
        get: function () {
            var r = inputs().map(function (s) { return +s.value; });
            return r.every(function (i) { return i >= 0; }) ? r : null;
        },
        set: function (r) { inputs().forEach(function (s, k) { s.value = r[k] == null ? -1 : r[k]; }); },
        win: function (r) { return Q.answer.every(function (a, k) { return hit(a, r[k], Q.opts); }); },
        right: function () {
            return Q.answer.map(function (a, k) { return tex(Q.labels[k]) + ' ' + text(a, Q.opts); }).join('；');
        }
    },
    // 排序：依次点选各项
    sort: {
        build: function () {
            Q.seq = [];
            $('work').innerHTML = '<div id="seq"></div>';
            units(Q.units, $('work'));
            button('重排', function () { if (!Q.locked) render(); }, true);
        },
        tap: function (u) {
            if (u.className == 'unit on') return;
            u.className = 'unit on';
            Q.seq.push(+u.getAttribute('data-i'));
            K.sort.set(Q.seq);
        },
        get: function () { return Q.seq.length == Q.units.length ? Q.seq.slice() : null; },
        set: function (r) { Q.seq = r; $('seq').innerHTML = r.map(function (i) { return tex(Q.units[i]); }).join(' '); },
        win: function (r) { return Q.answer.every(function (a, k) { return hit(a, r[k], Q.units); }); },
        right: function () { return Q.answer.map(function (a) { return text(a, Q.units); }).join(' '); }
    }
};

document.addEventListener('click', function (e) {
    var u = e.target.closest ? e.target.closest('.unit') : null;
    if (u && Q && !Q.locked && K[Q.kind].tap) K[Q.kind].tap(u);
});

function head(title, index, count) {
    $('title').textContent = title;
    $('index').textContent = index + '/' + count;
}

/*
 * 题目数据。各调用方的参数：
 *   一般题型 (tipName, index, count, stem, units, answer, analysis, tipId)；units/answer 为 JSON 文本或文字
 *   改错题   (tipName, index, count, stem, steps, steps, wrongFlags, correctAnswer, tipId)
 *   小题狂练 (title, index, count, stems[], units[][2], rightIndexes[], analysis, '2')
 *   英语填空 (title, index, count, subTitle, stemHtml, answer, '0' 单词填空 | '1' 全拼)
 *   单词卡片 (title, index, count, contentHtml, '0')
 *   知识点   (contentHtml)
 */
function loadQuestionData(a, b, c, d, e, f, g, h, i) {
    if (PAGE == 'knowledge') {
        hiddenCategoryDivAction();
        $('stem').innerHTML = a;
        [].forEach.call(document.querySelectorAll('#stem img'), function (img) {
            img.onclick = function () { wv.showImage(img.src); };
        });
        return;
    }
    head(a, b, c);
    if (PAGE == 'card') {
        $('stem').innerHTML = d;
        button('下一个', function () { wv.jump(); });
        return;
    }
    var opts = list(e);
    if (PAGE == 'quick') {
        // 单题测试传入的是一般格式：答案与一个干扰项二选一
        Q = opts[0] instanceof Array ? {stems: list(d), pairs: opts, flags: list(f)}
            : {stems: [d], pairs: [[String(parse(f)), opts[0]]], flags: [0]};
        Q.kind = 'quick';
        Q.resp = [];
        Q.start = Date.now();
    } else if (PAGE == 'correct' && arguments.length > 8) {
        var wrong = [];
        list(g).forEach(function (w, k) { if (+w == 1) wrong.push(k); });
        Q = {kind: 'many', stem: d, units: opts, answer: wrong, tip: +i, label: '有误的步骤',
            analysis: '正确步骤：<br>' + list(h).map(tex).join('<br>')};
    } else if (PAGE == 'english' && arguments.length == 7) {
        Q = {kind: 'fill', stem: '<p>' + d + '</p>' + e, answer: list(f), mode: g};
    } else {
        Q = {kind: opts.length ? KINDS[PAGE] || 'one' : 'fill', stem: d, units: opts, answer: list(f), analysis: g, tip: +h};
        if (PAGE == 'line') {
            Q.labels = opts.slice(0, opts.length / 2);
            Q.opts = opts.slice(opts.length / 2);
        } else {
            Q.labels = Q.answer.map(function (x, k) { return '(' + (k + 1) + ')'; });
            Q.opts = opts;
        }
    }
    render();
}

function render() {
    $('stem').innerHTML = tex(Q.stem);
    $('work').innerHTML = $('result').innerHTML = $('bar').innerHTML = '';
    Q.locked = false;
    if (Q.kind == 'quick') return quick();
    var k = K[Q.kind];
    k.build();
    var r = used != null ? list(used) : Q.done;
    if (!r) return button('提交', submit);
    k.set(r);
    Q.locked = true;
    inputs().forEach(function (x) { x.disabled = true; });
    var win = r.length > 0 && k.win(r);
    $('result').innerHTML = '<p class="' + (win ? 'ok">回答正确' : 'no">' + (r.length ? '回答错误' : '未作答')) + '</p>'
        + '<p>' + (Q.label || '正确答案') + '：' + k.right() + '</p>' + (Q.analysis ? '<p>解析：' + tex(Q.analysis) + '</p>' : '');
    $('bar').innerHTML = '';
    if (Q.tip > 0) button('知识点', function () { wv.jumpKnowledge(Q.tip); }, true);
    button('下一题', function () { wv.jump(); });
}

function submit() {
    var r = K[Q.kind].get();
    if (!r) return wv.showEmpty('请先完成作答');
    wv.answer(JSON.stringify({isWin: K[Q.kind].win(r), userRespond: JSON.stringify(r)}));
    Q.done = r;
    render();
}

// 小题狂练：逐题二选一，做完一并交回所选序号（未选为 -1）
function quick() {
    var n = Q.stems.length, k = Q.resp.length;
    if (used != null) {
        Q.resp = used.replace(/[\[\]\s]/g, '').split(',').map(function (x) { return x === '' || isNaN(x) ? -1 : +x; });
    } else if (k < n) {
        $('stem').innerHTML = '<p>第 ' + (k + 1) + ' / ' + n + ' 题</p>' + tex(Q.stems[k]);
        units(Q.pairs[k], $('work'));
        Q.tap = function (u) {
            Q.resp.push(+u.getAttribute('data-i'));
            if (Q.resp.length == n) {
                wv.answer(JSON.stringify({isWin: Q.resp.every(function (x, j) { return x == Q.flags[j]; }), userRespond: Q.resp}));
            }
            render();
        };
        return;
    }
    var h = '';
    for (var j = 0; j < n; j++) {
        var x = Q.resp[j], ok = x == Q.flags[j];
        h += '<p>' + (j + 1) + '. ' + tex(Q.stems[j]) + ' <span class="' + (ok ? 'ok">✓' : 'no">✗') + '</span> '
            + (x >= 0 ? tex(Q.pairs[j][x]) : '未作答') + (ok ? '' : '（正确：' + tex(Q.pairs[j][Q.flags[j]]) + '）') + '</p>';
    }
    if (used == null) h = '<p>用时 ' + Math.round((Date.now() - Q.start) / 1000) + ' 秒</p>' + h;
    $('result').innerHTML = h;
    Q.locked = true;
    button('下一步', function () { wv.jump(); });
}
K.quick = {tap: function (u) { Q.tap(u); }};

// 回顾：传入用户当时的答案（英语填空另带题型 '0'/'1'）；小题狂练先于题目数据传入
function loadUserAnswerDataAction(answer) {
    used = answer;
    if (Q) render();
}

function loadMathLaTexUIAction() {
    math = true;
    if (Q && Q.kind != 'quick') render();
}

// 英语单词填空：填好一格后跳到下一格
function nextInputAction(input) {
    var all = inputs(), k = all.indexOf(input);
    if (input.value && k + 1 < all.length) all[k + 1].focus();
}

// 随机练习与错题本不显示知识点标题和题号
function hiddenCategoryDivAction() {
    $('category_div').style.display = 'none';
}
