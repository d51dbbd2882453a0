-- Source of autoquery.s3db: sqlite3 autoquery.s3db < autoquery.sql
-- car_urls: one row per city. prefix is the plate prefix (1 or 2 characters) of the plate query
-- (*_cn columns); the driver query (*_id columns) goes by province and city; url is the city's
-- traffic site. mode_* digits from the right: form (0 open url, 1 fill a form), submit (1 WebView
-- GET, else POST and parse), charset (1 gb2312, 2 gbk, else utf-8), then the block type (0 table,
-- 1 div). param_*: name-digits[-value] list; replace_*: regexes of the blocks to keep; vcode_*:
-- captcha URL; type_cn: code-label list of vehicle types. '0' means none.
PRAGMA user_version = 6;
CREATE TABLE car_number (_id INTEGER PRIMARY KEY, number TEXT);
CREATE TABLE car_urls (_id INTEGER PRIMARY KEY, province TEXT NOT NULL, city TEXT NOT NULL, url TEXT,
  prefix TEXT NOT NULL, url_cn TEXT NOT NULL, mode_cn INTEGER NOT NULL, param_cn TEXT NOT NULL,
  replace_cn TEXT NOT NULL, vcode_cn TEXT NOT NULL, type_cn TEXT NOT NULL, url_id TEXT NOT NULL,
  mode_id INTEGER NOT NULL, param_id TEXT NOT NULL, replace_id TEXT NOT NULL, vcode_id TEXT NOT NULL);
CREATE TABLE traffic_code (_id INTEGER PRIMARY KEY, code TEXT, score TEXT, money TEXT, desc TEXT);
CREATE TABLE car_option (_id INTEGER PRIMARY KEY, name TEXT, value TEXT);
INSERT INTO car_option (name, value) VALUES ('ZOOM_CRASH', 'NO');
INSERT INTO car_number (number) VALUES ('122 交通事故报警'), ('12122 高速公路报警救援'),
  ('110 匪警'), ('120 急救中心'), ('119 火警');
INSERT INTO car_urls VALUES
  (1, '广东', '深圳', 'http://query.example/sz/', '粤', 'http://query.example/sz/wzcx.php', 1,
   'hphm-1,clsbdh-402,yzm-5', '<table class="wz">.*', 'http://query.example/sz/vcode.php', '0',
   'http://query.example/sz/jsz.php', 1, 'xm-1,jszh-2,yzm-4', '<table class="wz">.*',
   'http://query.example/sz/vcode.php'),
  (2, '广东', '广州', 'http://query.example/gz/', '粤A', 'http://query.example/gz/wzcx.php', 201,
   'hpzl-4,hphm-11,fdjh-403,act-9-query', '<table class="wz">.*', '0', '02-小型汽车,01-大型汽车',
   'http://query.example/gz/jsz.php', 1201, 'jszh-2,dabh-603', '<div class="wz">.*', '0'),
  (3, '广东', '佛山', NULL, '粤E', '0', 0, '0', '0', '0', '0',
   'http://query.example/gz/jsz.php', 11, 'jszh-2,dabh-603', '0', '0'),
  (4, '上海', '上海', 'http://query.example/sh/', '沪', 'http://query.example/sh/wzcx.php', 11,
   'hphm-1,fdjh-403', '0', '0', '0', '0', 0, '0', '0', '0'),
  (5, '北京', '北京', 'http://query.example/bj/', '京', '0', 0, '0', '0', '0', '0',
   '0', 0, '0', '0', '0');
INSERT INTO traffic_code (code, score, money, desc) VALUES
  ('10390', '3', '200元', '驾驶机动车违反禁令标志指示的。依据：《道路交通安全法》第九十条。'),
  ('10391', '3', '200元', '驾驶机动车违反禁止标线指示的。依据：《道路交通安全法》第九十条。'),
  ('13440', '6', '200元', '驾驶中型以上载客载货汽车在高速公路上超速未达20%的。依据：《道路交通安全法》第九十九条。'),
  ('16250', '6', '200元', '驾驶机动车违反道路交通信号灯通行的。依据：《道路交通安全法》第九十条。'),
  ('10190', '1', '100元', '驾驶机动车不按规定使用灯光的。依据：《道路交通安全法》第九十条。');
